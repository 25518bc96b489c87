/*
 * Holds an artist page header as an immutable Parcelable value in which only id and name are
 * required, and description, banner thumbnails and the shuffle and radio endpoints may be null.
 * writeToParcel writes the fields in constructor order, with a 0 or 1 presence flag before the
 * nullable list and before each nullable endpoint, and the nested creator reads the same sequence
 * back. equals and hashCode cover all six fields.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Thumbnail;

import app.time.Month;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ArtistHeader extends BaseItem {
    public static final Parcelable.Creator<ArtistHeader> CREATOR = new ArtistHeaderCreator();
    public final List<Thumbnail> bannerThumbnails;
    public final String description;
    public final String id;
    public final String name;
    public final NavigationEndpoint radioEndpoint;
    public final NavigationEndpoint shuffleEndpoint;

    /**
     * Only id and name are checked; every other argument may be null and is stored as given.
     */
    public ArtistHeader(String id, String name, String description, List<Thumbnail> bannerThumbnails, NavigationEndpoint shuffleEndpoint, NavigationEndpoint radioEndpoint) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.description = description;
        this.bannerThumbnails = bannerThumbnails;
        this.shuffleEndpoint = shuffleEndpoint;
        this.radioEndpoint = radioEndpoint;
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
        if (!(other instanceof ArtistHeader)) {
            return false;
        }
        ArtistHeader header = (ArtistHeader) other;
        // areEqual treats null on both sides as equal, so two headers without a radio endpoint
        // still match on that field.
        return Intrinsics.areEqual(this.id, header.id) && Intrinsics.areEqual(this.name, header.name) && Intrinsics.areEqual(this.description, header.description) && Intrinsics.areEqual(this.bannerThumbnails, header.bannerThumbnails) && Intrinsics.areEqual(this.shuffleEndpoint, header.shuffleEndpoint) && Intrinsics.areEqual(this.radioEndpoint, header.radioEndpoint);
    }

    public int hashCode() {
        // Starts from id and name; each nullable field then adds 0 when null and the sum is
        // multiplied by 31 before the next, with radioEndpoint added last and not multiplied.
        int withName = Month.hashWithString(this.name, this.id.hashCode() * 31, 31);
        String description = this.description;
        int withDescription = (withName + (description == null ? 0 : description.hashCode())) * 31;
        List<Thumbnail> bannerThumbnails = this.bannerThumbnails;
        int withBanner = (withDescription + (bannerThumbnails == null ? 0 : bannerThumbnails.hashCode())) * 31;
        NavigationEndpoint shuffleEndpoint = this.shuffleEndpoint;
        int withShuffle = (withBanner + (shuffleEndpoint == null ? 0 : shuffleEndpoint.hashCode())) * 31;
        NavigationEndpoint radioEndpoint = this.radioEndpoint;
        return withShuffle + (radioEndpoint != null ? radioEndpoint.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ArtistHeader(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", bannerThumbnails=");
        builder.append(this.bannerThumbnails);
        builder.append(", shuffleEndpoint=");
        builder.append(this.shuffleEndpoint);
        builder.append(", radioEndpoint=");
        // A null radioEndpoint shows as the text null, since StringBuilder.append(Object) writes
        // null that way.
        return TextUtils.appendEndpoint(builder, this.radioEndpoint, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        // Parcel.writeString handles null, so description needs no flag.
        out.writeString(this.description);
        List<Thumbnail> bannerThumbnails = this.bannerThumbnails;
        // The banner list is written as 0 for null, otherwise 1, the count and each thumbnail, so
        // an empty list writes 1, 0 and reads back as empty, not null.
        if (bannerThumbnails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(bannerThumbnails.size());
            for (Thumbnail thumbnail : bannerThumbnails) {
                thumbnail.writeToParcel(out, flags);
            }
        }
        NavigationEndpoint shuffleEndpoint = this.shuffleEndpoint;
        // Each endpoint has its own flag so either may be absent on its own; a shuffle endpoint
        // with no radio writes 1, the shuffle fields, then 0.
        if (shuffleEndpoint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            shuffleEndpoint.writeToParcel(out, flags);
        }
        NavigationEndpoint radioEndpoint = this.radioEndpoint;
        if (radioEndpoint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            radioEndpoint.writeToParcel(out, flags);
        }
    }

    public static final class ArtistHeaderCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String description = parcel.readString();
            ArrayList<Thumbnail> bannerThumbnails;
            // Flag 0 leaves bannerThumbnails null; otherwise the count and that many thumbnails
            // follow.
            if (parcel.readInt() == 0) {
                bannerThumbnails = null;
            } else {
                int size = parcel.readInt();
                bannerThumbnails = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    bannerThumbnails.add(Thumbnail.CREATOR.createFromParcel(parcel));
                }
            }
            // Shuffle must be read before radio because it was written first; reading it into a
            // local before the constructor call fixes that order.
            NavigationEndpoint shuffleEndpoint = parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel);
            // The radio flag and endpoint are read last, as the final constructor argument.
            return new ArtistHeader(id, name, description, bannerThumbnails, shuffleEndpoint, parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ArtistHeader[size];
        }
    }
}
