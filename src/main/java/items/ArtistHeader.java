package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Thumbnail;

import app.time.Month;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Artist page header. Only id and name are checked as non-null. The description, banner thumbnails
 * and both endpoints may be null.
 */
public final class ArtistHeader extends BaseItem {
    public static final Parcelable.Creator<ArtistHeader> CREATOR = new ArtistHeaderCreator();
    public final List<Thumbnail> bannerThumbnails;
    public final String description;
    public final String id;
    public final String name;
    public final NavigationEndpoint radioEndpoint;
    public final NavigationEndpoint shuffleEndpoint;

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
        return Intrinsics.areEqual(this.id, header.id) && Intrinsics.areEqual(this.name, header.name) && Intrinsics.areEqual(this.description, header.description) && Intrinsics.areEqual(this.bannerThumbnails, header.bannerThumbnails) && Intrinsics.areEqual(this.shuffleEndpoint, header.shuffleEndpoint) && Intrinsics.areEqual(this.radioEndpoint, header.radioEndpoint);
    }

    public int hashCode() {
        // Fields are folded in declaration order with a multiplier of 31. Each null field adds 0.
        int b = Month.hashWithString(this.name, this.id.hashCode() * 31, 31);
        String str = this.description;
        int hashCode = (b + (str == null ? 0 : str.hashCode())) * 31;
        List<Thumbnail> list = this.bannerThumbnails;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        NavigationEndpoint navigationEndpoint = this.shuffleEndpoint;
        int hashCode3 = (hashCode2 + (navigationEndpoint == null ? 0 : navigationEndpoint.hashCode())) * 31;
        NavigationEndpoint navigationEndpoint2 = this.radioEndpoint;
        // The last field is added without a further multiply.
        return hashCode3 + (navigationEndpoint2 != null ? navigationEndpoint2.hashCode() : 0);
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
        return TextUtils.appendEndpoint(builder, this.radioEndpoint, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.description);
        List<Thumbnail> list = this.bannerThumbnails;
        // Null writes 0. An empty list writes 1, 0, so it is restored as an empty list, not null.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            for (Thumbnail thumbnail : list) {
                thumbnail.writeToParcel(out, flags);
            }
        }
        NavigationEndpoint navigationEndpoint = this.shuffleEndpoint;
        if (navigationEndpoint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            navigationEndpoint.writeToParcel(out, flags);
        }
        // Radio comes after shuffle, and createFromParcel must read them in that order.
        NavigationEndpoint navigationEndpoint2 = this.radioEndpoint;
        if (navigationEndpoint2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            navigationEndpoint2.writeToParcel(out, flags);
        }
    }

    public static final class ArtistHeaderCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String name = parcel.readString();
            String description = parcel.readString();
            ArrayList arrayList;
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    arrayList.add(Thumbnail.CREATOR.createFromParcel(parcel));
                }
            }
            // Shuffle is read into a local first, so it comes off the parcel before the radio
            // endpoint in the call below.
            NavigationEndpoint shuffleEndpoint = parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel);
            return new ArtistHeader(id, name, description, arrayList, shuffleEndpoint, parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new ArtistHeader[size];
        }
    }
}
