/*
 * Carries a song's id, title, artist names and duration between components as a Parcelable.
 * Writing and reading must keep the same order: id, title, artist count, each name, then duration.
 * Artists travel only as their names, because Artist is not itself parcelable.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A song as the lyrics search takes it: its id, title, artists and duration in seconds.
 */
public final class MediaMetadata implements Parcelable {
    public final String id;
    public final String title;
    public final List<Artist> artists;
    public final int duration;

    public MediaMetadata(String id, String title, List<Artist> artists, int duration) {
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.duration = duration;
    }

    public static final class Artist {
        public final String name;

        public Artist(String name) {
            this.name = name;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        // The count goes first so that the reader knows how many names follow; writing needs a
        // non-null list. For artists A and B this writes 2, "A", "B".
        parcel.writeInt(artists.size());
        for (Artist artist : artists) {
            parcel.writeString(artist.name);
        }
        parcel.writeInt(duration);
    }

    public static final Creator<MediaMetadata> CREATOR = new Creator<MediaMetadata>() {
        @Override
        public MediaMetadata createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String title = parcel.readString();
            List<Artist> artists = new ArrayList<>();
            // Counts down from the written count; a count of zero or below reads no names and
            // leaves the list empty.
            for (int i = parcel.readInt(); i > 0; i--) {
                artists.add(new Artist(parcel.readString()));
            }
            // Duration is read last, after the names, to match its place in writeToParcel.
            return new MediaMetadata(id, title, artists, parcel.readInt());
        }

        @Override
        public MediaMetadata[] newArray(int size) {
            return new MediaMetadata[size];
        }
    };
}
