/*
 * Abstract accessors for a catalogue row. Subclasses may return null where they have no menu,
 * endpoint or share link.
 */
package items;

import com.torsanix.innertube.models.NavigationEndpoint;
import com.torsanix.innertube.models.Thumbnail;

import java.util.List;

/** A row of the online catalogue (album, artist, playlist, song or video). */
public abstract class CatalogueItem extends BaseItem {
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract List<Thumbnail> getThumbnails();

    public abstract ItemMenu getMenu();

    public abstract NavigationEndpoint getNavigationEndpoint();

    public abstract String getShareUrl();

    /** The text of the row's title line. */
    public String getIndicatorText() {
        // Defaults to the title; subclasses can override it.
        return getTitle();
    }
}
