/*
 * An immutable holder whose three values are set once in the constructor and read through public
 * final fields. Nothing is validated.
 */
package items;

import com.torsanix.innertube.models.NavigationEndpoint;

/** A section header of the online catalogue: its title, subtitle and the endpoint of its "more" page. */
public final class SectionHeader {
    public final String title;
    public final String subtitle;
    public final NavigationEndpoint endpoint;

    public SectionHeader(String title, String subtitle, NavigationEndpoint endpoint) {
        this.title = title;
        this.subtitle = subtitle;
        this.endpoint = endpoint;
    }
}
