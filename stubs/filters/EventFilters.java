// Stand-in for the Firebase Analytics connector's name filters: origins kept from logging, and event names and
// parameter keys that only the measurement SDK itself may use.
package filters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EventFilters {
    public static final Set<String> blockedOrigins = new HashSet<>(Arrays.asList("auto", "app", "am"));
    public static final Set<String> reservedEvents = new HashSet<>(Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    public static final List<String> reservedParams = new ArrayList<>(Arrays.asList("_e", "_f", "_iap", "_s", "_au", "_ui", "_cd"));
}
