/*
 * Drives the FCM analytics bridge through its listener interface and inspects the tasks the
 * measurement client records. Events and user-property removals that are let through arrive tagged
 * with origin "fcm". Reserved event names, reserved parameter keys and a blocked origin stop
 * anything from reaching the client.
 */
package analytics.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import filters.EventFilters;
import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.PropertyRemovalTask;
import platform.MeasurementSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcmAnalyticsBridgeTest {
    private final MeasurementClient client = new MeasurementClient();
    /**
     * Each test gets a fresh client and bridge, so client.tasks starts empty.
     */
    private final AnalyticsListener bridge = new FcmAnalyticsBridge(new MeasurementSdk(client));

    private static Bundle bundle(String key) {
        Bundle b = new Bundle();
        b.putString(key, "v");
        return b;
    }

    // Firebase Messaging's analytics reports a notification open, then the last notification's id.
    @Test public void eventsGoToMeasurementAsFcm() {
        bridge.onEvent("_no", bundle("_nmid"));
        Bundle campaign = bundle("source");
        bridge.onEvent("_cmp", campaign);
        bridge.onUserPropertyRemoved("msg-1");
        assertEquals(3, client.tasks.size());
        LogEventTask open = (LogEventTask) client.tasks.get(0);
        assertEquals("fcm", open.origin);
        assertEquals("_no", open.name);
        // The campaign event reaches the client with a "_cis" parameter of "fcm_integration" added
        // to its bundle.
        assertEquals("fcm_integration", ((LogEventTask) client.tasks.get(1)).params.getString("_cis"));
        assertEquals("msg-1", ((PropertyRemovalTask) client.tasks.get(2)).value);
    }

    @Test public void reservedNamesKeysAndBlockedOriginAreDropped() {
        bridge.onEvent("_in", new Bundle());
        bridge.onEvent("_cmp", bundle("_e"));
        // blockedOrigins is static state shared across tests, so the finally block removes "fcm"
        // again even if a call throws.
        EventFilters.blockedOrigins.add("fcm");
        try {
            bridge.onEvent("_no", new Bundle());
            bridge.onUserPropertyRemoved("msg-1");
        } finally {
            EventFilters.blockedOrigins.remove("fcm");
        }
        // None of the three cases lets a task through: the reserved "_in" name, the "_e" key, or
        // the blocked origin.
        assertTrue(client.tasks.isEmpty());
    }
}
