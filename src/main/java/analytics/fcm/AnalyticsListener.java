/*
 * Callback interface for passing on named events with parameters, and for user-property removals.
 */
package analytics.fcm;

import android.os.Bundle;

public interface AnalyticsListener {
    void onEvent(String name, Bundle params);

    void onUserPropertyRemoved(String value);
}
