/*
 * Holds the header data for an album or playlist page as an immutable Parcelable value. id, name,
 * subtitle, secondSubtitle, thumbnails and menu are required, while description, artists and year
 * may be null. writeToParcel and the nested creator share one field order, with a presence flag
 * before the nullable list and the nullable number, and equals and hashCode cover all nine fields.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.Run;
import com.torsanix.innertube.models.Thumbnail;

import app.time.Month;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AlbumOrPlaylistHeader extends BaseItem {
    public static final Parcelable.Creator<AlbumOrPlaylistHeader> CREATOR = new AlbumOrPlaylistHeaderCreator();
    public final List<Run> artists;
    public final String description;
    public final String id;
    public final ItemMenu menu;
    public final String name;
    public final String secondSubtitle;
    public final String subtitle;
    public final List<Thumbnail> thumbnails;
    public final Integer year;

    /**
     * artists must be an ArrayList, which the creator builds directly; a null artists list is
     * allowed and kept as null rather than turned into an empty list.
     */
    public AlbumOrPlaylistHeader(String id, String name, String subtitle, String secondSubtitle, String description, ArrayList<Run> artists, Integer year, List<Thumbnail> thumbnails, ItemMenu menu) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(secondSubtitle, "secondSubtitle");
        Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.secondSubtitle = secondSubtitle;
        this.description = description;
        this.artists = artists;
        this.year = year;
        this.thumbnails = thumbnails;
        this.menu = menu;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumOrPlaylistHeader)) {
            return false;
        }
        AlbumOrPlaylistHeader header = (AlbumOrPlaylistHeader) other;
        // areEqual treats null on both sides as equal, so headers lacking a description, artists
        // or year on both sides still match; list fields compare element by element.
        return Intrinsics.areEqual(this.id, header.id) && Intrinsics.areEqual(this.name, header.name) && Intrinsics.areEqual(this.subtitle, header.subtitle) && Intrinsics.areEqual(this.secondSubtitle, header.secondSubtitle) && Intrinsics.areEqual(this.description, header.description) && Intrinsics.areEqual(this.artists, header.artists) && Intrinsics.areEqual(this.year, header.year) && Intrinsics.areEqual(this.thumbnails, header.thumbnails) && Intrinsics.areEqual(this.menu, header.menu);
    }

    public int hashCode() {
        // Folds fields in the order equals uses; each nullable field adds 0 when null. A null
        // artists list adds 0 but an empty one adds its List hashCode of 1, so the two hash
        // differently, just as equals tells them apart.
        int withSecondSubtitle = Month.hashWithString(this.secondSubtitle, Month.hashWithString(this.subtitle, Month.hashWithString(this.name, this.id.hashCode() * 31, 31), 31), 31);
        String description = this.description;
        int withDescription = (withSecondSubtitle + (description == null ? 0 : description.hashCode())) * 31;
        List<Run> artists = this.artists;
        int withArtists = (withDescription + (artists == null ? 0 : artists.hashCode())) * 31;
        Integer year = this.year;
        // Menu is added last with no further multiply by 31; menu and thumbnails are non-null by
        // the constructor checks.
        return this.menu.hashCode() + Month.hashWithList(this.thumbnails, (withArtists + (year != null ? year.hashCode() : 0)) * 31, 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AlbumOrPlaylistHeader(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", secondSubtitle=");
        builder.append(this.secondSubtitle);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", artists=");
        builder.append(this.artists);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", thumbnails=");
        builder.append(this.thumbnails);
        builder.append(", menu=");
        builder.append(this.menu);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.subtitle);
        out.writeString(this.secondSubtitle);
        // Parcel.writeString accepts null and readString returns it, so the nullable description
        // needs no flag of its own.
        out.writeString(this.description);
        List<Run> artists = this.artists;
        // artists is written as 0 for null, otherwise 1, then the count, then each Run; a list of
        // two runs writes 1, 2, run, run.
        if (artists == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(artists.size());
            for (Run run : artists) {
                run.writeToParcel(out, flags);
            }
        }
        Integer year = this.year;
        // Same flag scheme as artists: 0 alone for no year, or 1 then the value.
        if (year == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(year);
        }
        List<Thumbnail> thumbnails = this.thumbnails;
        out.writeInt(thumbnails.size());
        for (Thumbnail thumbnail : thumbnails) {
            thumbnail.writeToParcel(out, flags);
        }
        // Menu is written last and read last, as the final constructor argument.
        this.menu.writeToParcel(out, flags);
    }

    public static final class AlbumOrPlaylistHeaderCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String subtitle = parcel.readString();
            String secondSubtitle = parcel.readString();
            String description = parcel.readString();
            ArrayList<Run> artists;
            // A 0 flag means no list follows, so artists stays null rather than empty.
            if (parcel.readInt() == 0) {
                artists = null;
            } else {
                int artistCount = parcel.readInt();
                artists = new ArrayList<>(artistCount);
                for (int index = 0; index != artistCount; index++) {
                    artists.add(Run.CREATOR.createFromParcel(parcel));
                }
            }
            // Only a nonzero flag consumes the next int as the year, which is then boxed into the
            // Integer.
            Integer year = parcel.readInt() == 0 ? null : parcel.readInt();
            int size = parcel.readInt();
            List<Thumbnail> thumbnails = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
                thumbnails.add(Thumbnail.CREATOR.createFromParcel(parcel));
            }
            // Any required string read back as null makes the constructor throw.
            return new AlbumOrPlaylistHeader(id, name, subtitle, secondSubtitle, description, artists, year, thumbnails, ItemMenu.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new AlbumOrPlaylistHeader[size];
        }
    }
}
