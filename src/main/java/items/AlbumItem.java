/*
 * Holds one album entry as an immutable value that Android can pass between components as a
 * Parcelable. The constructor rejects null for every field but year, and equals and hashCode
 * compare the eight constructor fields. writeToParcel writes those fields in a fixed order that
 * AlbumItemCreator reads back in the same order to rebuild an equal item. withSubtitle makes a
 * modified copy instead of changing an item in place.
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

public final class AlbumItem extends CatalogueItem {
    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and keep that name.
     */
    public static final Parcelable.Creator<AlbumItem> CREATOR = new AlbumItemCreator();
    public final String id;
    public final ItemMenu menu;
    public final NavigationEndpoint navigationEndpoint;
    public final String playlistId;
    /**
     * Same constant for every instance; it is not parceled, compared or hashed, so two items never
     * differ by it.
     */
    public final String shareUrl = "https://play.google.com/store/apps/details?id=com.example.player";
    public final String subtitle;
    public final List<Thumbnail> thumbnails;
    public final String title;
    public final Integer year;

    /**
     * Each checkNotNullParameter throws before any field is set if its argument is null; year is
     * the only field allowed to be null. Lists and objects are stored as given, not copied.
     */
    public AlbumItem(String id, String playlistId, String title, String subtitle, Integer year, List<Thumbnail> thumbnails, ItemMenu menu, NavigationEndpoint navigationEndpoint) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(navigationEndpoint, "navigationEndpoint");
        this.id = id;
        this.playlistId = playlistId;
        this.title = title;
        this.subtitle = subtitle;
        this.year = year;
        this.thumbnails = thumbnails;
        this.menu = menu;
        this.navigationEndpoint = navigationEndpoint;
    }

    /**
     * Builds a new item equal to item except for subtitle. The thumbnails list, menu and endpoint
     * are the same references as in item, so the copy shares them with it.
     */
    public static AlbumItem withSubtitle(AlbumItem item, String subtitle) {
        String id = item.id;
        String playlistId = item.playlistId;
        String title = item.title;
        Integer year = item.year;
        List<Thumbnail> thumbnails = item.thumbnails;
        ItemMenu menu = item.menu;
        NavigationEndpoint navigationEndpoint = item.navigationEndpoint;
        // These checks cover the copied fields; the new subtitle is checked only when the
        // constructor runs, which throws on null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnails, "thumbnails");
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(navigationEndpoint, "navigationEndpoint");
        return new AlbumItem(id, playlistId, title, subtitle, year, thumbnails, menu, navigationEndpoint);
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
        if (!(other instanceof AlbumItem)) {
            return false;
        }
        AlbumItem item = (AlbumItem) other;
        // areEqual treats null on both sides as equal, so two items without a year match on that
        // field; thumbnails compare element by element in order, by the List equals contract.
        return Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.playlistId, item.playlistId) && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.subtitle, item.subtitle) && Intrinsics.areEqual(this.year, item.year) && Intrinsics.areEqual(this.thumbnails, item.thumbnails) && Intrinsics.areEqual(this.menu, item.menu) && Intrinsics.areEqual(this.navigationEndpoint, item.navigationEndpoint);
    }

    @Override
    public ItemMenu getMenu() {
        return this.menu;
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31, so equal items hash
        // alike; a null year adds 0 instead of being dereferenced.
        int withSubtitle = Month.hashWithString(this.subtitle, Month.hashWithString(this.title, Month.hashWithString(this.playlistId, this.id.hashCode() * 31, 31), 31), 31);
        Integer year = this.year;
        int hashCode = (withSubtitle + (year == null ? 0 : year.hashCode())) * 31;
        int withThumbnails = Month.hashWithList(this.thumbnails, hashCode, 31);
        // Menu and endpoint are non-null by the constructor checks, so these hashCode calls never
        // meet null.
        return this.navigationEndpoint.hashCode() + (this.menu.hashCode() + withThumbnails) * 31;
    }

    @Override
    public NavigationEndpoint getNavigationEndpoint() {
        return this.navigationEndpoint;
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public List<Thumbnail> getThumbnails() {
        return this.thumbnails;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AlbumItem(id=");
        builder.append(this.id);
        builder.append(", playlistId=");
        builder.append(this.playlistId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subtitle=");
        builder.append(this.subtitle);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", thumbnails=");
        builder.append(this.thumbnails);
        builder.append(", menu=");
        builder.append(this.menu);
        builder.append(", navigationEndpoint=");
        // appendEndpoint adds the endpoint and the closing ')' and returns the finished string.
        return TextUtils.appendEndpoint(builder, this.navigationEndpoint, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.playlistId);
        out.writeString(this.title);
        out.writeString(this.subtitle);
        Integer year = this.year;
        // The nullable year goes out behind a presence flag: 0 alone for null, or 1 followed by
        // the value, so 2021 becomes the ints 1, 2021.
        if (year == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(year);
        }
        List<Thumbnail> thumbnails = this.thumbnails;
        // The count comes first so the reader knows how many thumbnails follow; each thumbnail
        // then writes its own fields.
        out.writeInt(thumbnails.size());
        for (Thumbnail thumbnail : thumbnails) {
            thumbnail.writeToParcel(out, flags);
        }
        // Menu and endpoint come last; the creator reads them last, as the final constructor
        // arguments.
        this.menu.writeToParcel(out, flags);
        this.navigationEndpoint.writeToParcel(out, flags);
    }

    public static final class AlbumItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String playlistId = parcel.readString();
            String title = parcel.readString();
            String subtitle = parcel.readString();
            // Mirrors the presence flag: a 0 means null and no value follows, otherwise the next
            // int is the year.
            Integer year = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            int size = parcel.readInt();
            ArrayList<Thumbnail> thumbnails = new ArrayList<>(size);
            // Reads exactly size thumbnails; with a count of 0 the list stays empty.
            for (int idx = 0; idx != size; idx++) {
                thumbnails.add(Thumbnail.CREATOR.createFromParcel(parcel));
            }
            // Java evaluates arguments left to right, so ItemMenu is read before
            // NavigationEndpoint, matching the write order. Any string read back as null makes the
            // constructor throw.
            return new AlbumItem(id, playlistId, title, subtitle, year, thumbnails, ItemMenu.CREATOR.createFromParcel(parcel), NavigationEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed array, so callers get AlbumItem[] rather than Object[].
            return new AlbumItem[size];
        }
    }
}
