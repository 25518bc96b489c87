/*
 * Holds an item's three optional menu endpoints and moves them through a Parcel. write stores each
 * endpoint as an int flag, 0 for null or 1 followed by the endpoint's own data, and read reverses
 * it. writeToParcel and CREATOR use this pair in radio, artist, album order, and ArtistItem reuses
 * it too. equals and hashCode compare the three endpoints by value.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.NavigationEndpoint;

import java.util.Objects;

/** The endpoints of an item's menu: its radio, its artist and its album; each may be null. */
public final class ItemMenu implements Parcelable {
    public static final Parcelable.Creator<ItemMenu> CREATOR = new Parcelable.Creator<ItemMenu>() {
        @Override
        public ItemMenu createFromParcel(Parcel parcel) {
            return new ItemMenu(read(parcel), read(parcel), read(parcel));
        }

        @Override
        public ItemMenu[] newArray(int size) {
            return new ItemMenu[size];
        }
    };
    public final NavigationEndpoint radioEndpoint;
    public final NavigationEndpoint artistEndpoint;
    public final NavigationEndpoint albumEndpoint;

    public ItemMenu(NavigationEndpoint radioEndpoint, NavigationEndpoint artistEndpoint, NavigationEndpoint albumEndpoint) {
        this.radioEndpoint = radioEndpoint;
        this.artistEndpoint = artistEndpoint;
        this.albumEndpoint = albumEndpoint;
    }

    static NavigationEndpoint read(Parcel parcel) {
        // A 0 flag means null and consumes nothing more; any other value reads a full endpoint.
        return parcel.readInt() == 0 ? null : NavigationEndpoint.CREATOR.createFromParcel(parcel);
    }

    static void write(Parcel out, NavigationEndpoint endpoint, int flags) {
        out.writeInt(endpoint == null ? 0 : 1);
        if (endpoint != null) {
            endpoint.writeToParcel(out, flags);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // With only the artist endpoint set, this writes 0, then 1 followed by that endpoint, then
        // 0.
        write(out, radioEndpoint, flags);
        write(out, artistEndpoint, flags);
        write(out, albumEndpoint, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Null or any other type is unequal. Objects.equals lets two null endpoints match, so two
        // all-null menus are equal.
        if (!(other instanceof ItemMenu)) {
            return false;
        }
        ItemMenu menu = (ItemMenu) other;
        return Objects.equals(radioEndpoint, menu.radioEndpoint) && Objects.equals(artistEndpoint, menu.artistEndpoint) && Objects.equals(albumEndpoint, menu.albumEndpoint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(radioEndpoint, artistEndpoint, albumEndpoint);
    }
}
