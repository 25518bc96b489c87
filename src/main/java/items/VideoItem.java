/*
 * A song or video row of the catalogue that copies itself through an Android Parcel. Its optional
 * values, duration, album and year, travel behind an int presence flag, and both thumbnail lists
 * travel as typed lists. writeToParcel and CREATOR must therefore keep the same field order. It
 * has no menu, endpoint or share link, and its subtitle is built from the artists' run texts.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Run;
import com.torsanix.innertube.models.Thumbnail;

import java.util.ArrayList;
import java.util.List;

/** A song or video of the online catalogue; hqThumbnails, when present, are its video frames. */
public class VideoItem extends CatalogueItem {
    /**
     * CREATOR always builds a plain VideoItem, even though the class is not final.
     */
    public static final Parcelable.Creator<VideoItem> CREATOR = new Parcelable.Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String title = parcel.readString();
            ArrayList<Run> artists = parcel.createTypedArrayList(Run.CREATOR);
            // The flag is read first, and only a nonzero flag is followed by the value. A null
            // duration leaves just 0 in the parcel.
            Integer duration = parcel.readInt() == 0 ? null : parcel.readInt();
            ArrayList<Thumbnail> thumbnail = parcel.createTypedArrayList(Thumbnail.CREATOR);
            Run album = parcel.readInt() == 0 ? null : Run.CREATOR.createFromParcel(parcel);
            Integer year = parcel.readInt() == 0 ? null : parcel.readInt();
            // hqThumbnails are the last field in the parcel, read after year to match
            // writeToParcel.
            return new VideoItem(id, title, artists, duration, thumbnail, album, year, parcel.createTypedArrayList(Thumbnail.CREATOR));
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
    public final String id;
    public final String title;
    public final List<Run> artists;
    public final Integer duration;
    public final List<Thumbnail> thumbnail;
    public final Run album;
    public final Integer year;
    public final List<Thumbnail> hqThumbnails;

    public VideoItem(String id, String title, List<Run> artists, Integer duration, List<Thumbnail> thumbnail, Run album, Integer year, List<Thumbnail> hqThumbnails) {
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.album = album;
        this.year = year;
        this.hqThumbnails = hqThumbnails;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /** The artists' names, joined by ", ". */
    @Override
    public String getSubtitle() {
        // For artists A and B this gives "A, B", and no artists gives an empty string. The
        // separator is added whenever something has already been written.
        StringBuilder subtitle = new StringBuilder();
        for (Run artist : artists) {
            subtitle.append(subtitle.length() == 0 ? "" : ", ").append(artist.text);
        }
        return subtitle.toString();
    }

    @Override
    public List<Thumbnail> getThumbnails() {
        return thumbnail;
    }

    @Override
    public ItemMenu getMenu() {
        // Always returns null, as do the endpoint and share link below, so callers must handle a
        // null menu.
        return null;
    }

    @Override
    public NavigationEndpoint getNavigationEndpoint() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeTypedList(artists);
        // Integer values are unboxed only after the null check, so a null writes just the 0 flag.
        out.writeInt(duration == null ? 0 : 1);
        if (duration != null) {
            out.writeInt(duration);
        }
        out.writeTypedList(thumbnail);
        out.writeInt(album == null ? 0 : 1);
        if (album != null) {
            album.writeToParcel(out, flags);
        }
        out.writeInt(year == null ? 0 : 1);
        if (year != null) {
            out.writeInt(year);
        }
        out.writeTypedList(hqThumbnails);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
