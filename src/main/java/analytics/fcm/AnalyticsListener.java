package analytics.fcm;

import android.os.Bundle;

/**
 * Receives analytics events and user-property removals to forward elsewhere.
 */
public interface AnalyticsListener {
    void onEvent(String str, Bundle bundle);

    void onUserPropertyRemoved(String str);
}
