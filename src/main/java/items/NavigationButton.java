/*
 * An immutable holder of one tile's values, set once in the constructor.
 */
package items;

import com.torsanix.innertube.models.NavigationEndpoint;

/** A navigation button or tile of the online catalogue: its title, icon name, colour (ARGB) and endpoint. */
public final class NavigationButton {
    public final String title;
    public final String icon;
    /**
     * The colour is boxed, so a button can have no colour at all.
     */
    public final Long color;
    public final NavigationEndpoint endpoint;

    public NavigationButton(String title, String icon, Long color, NavigationEndpoint endpoint) {
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.endpoint = endpoint;
    }
}
