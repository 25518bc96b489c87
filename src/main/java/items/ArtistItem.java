/*
 * An immutable catalogue artist row that copies itself through an Android Parcel. writeToParcel
 * and CREATOR must agree field for field: three strings, the thumbnail list, the menu's three
 * flagged endpoints, then the item's own flagged endpoint.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Thumbnail;

import java.util.List;

/** An artist of the online catalogue; its rows show the thumbnail circle-cropped. */
public final class ArtistItem extends CatalogueItem {
    /**
     * Reads in exactly the order writeToParcel writes. The menu is rebuilt by ItemMenu's own
     * creator, and the trailing endpoint by ItemMenu.read, which returns null when its flag is 0.
     */
    public static final Parcelable.Creator<ArtistItem> CREATOR = new Parcelable.Creator<ArtistItem>() {
        @Override
        public ArtistItem createFromParcel(Parcel parcel) {
            return new ArtistItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createTypedArrayList(Thumbnail.CREATOR), ItemMenu.CREATOR.createFromParcel(parcel), ItemMenu.read(parcel));
        }

        @Override
        public ArtistItem[] newArray(int size) {
            return new ArtistItem[size];
        }
    };
    public final String id;
    public final String title;
    public final String subtitle;
    public final List<Thumbnail> thumbnails;
    public final ItemMenu menu;
    public final NavigationEndpoint navigationEndpoint;

    public ArtistItem(String id, String title, String subtitle, List<Thumbnail> thumbnails, ItemMenu menu, NavigationEndpoint navigationEndpoint) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnails = thumbnails;
        this.menu = menu;
        this.navigationEndpoint = navigationEndpoint;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    @Override
    public ItemMenu getMenu() {
        return menu;
    }

    @Override
    public NavigationEndpoint getNavigationEndpoint() {
        return navigationEndpoint;
    }

    /**
     * Always returns null; this item offers no share link.
     */
    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeTypedList(thumbnails);
        // The menu is written without a presence flag, so it must not be null here.
        // navigationEndpoint may be null, since ItemMenu.write records 0 for it.
        menu.writeToParcel(out, flags);
        ItemMenu.write(out, navigationEndpoint, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
