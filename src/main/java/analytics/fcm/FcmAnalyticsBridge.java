/*
 * Passes events and user-property removals to the measurement client's task queue under the origin
 * "fcm", unless the shared static sets in EventFilters block them. onEvent drops an event in any
 * of these cases: the origin is blocked, the name is reserved, or the params hold any reserved
 * key. A "_cmp" event also gets a campaign-source parameter before it is queued. Both callbacks
 * take the client from the SDK held in analytics and enqueue a task object on it, so no logging
 * happens on the calling thread here.
 */
package analytics.fcm;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import filters.EventFilters;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.PropertyRemovalTask;

import platform.MeasurementSdk;

public final class FcmAnalyticsBridge implements AnalyticsListener {
    /**
     * Key added only to "_cmp" events, with the value "fcm_integration".
     */
    private static final String CAMPAIGN_SOURCE_KEY = "_cis";
    public final MeasurementSdk analytics;
    public static volatile FcmAnalyticsBridge instance;

    public FcmAnalyticsBridge(MeasurementSdk analytics) {
        Preconditions.checkNotNull(analytics);
        this.analytics = analytics;
        new ConcurrentHashMap();
    }

    @Override
    public final void onEvent(String name, Bundle params) {
        if (EventFilters.blockedOrigins.contains("fcm")) {
            return;
        }
        if (EventFilters.reservedEvents.contains(name)) {
            return;
        }
        // A single reserved key in params drops the whole event; params must be non-null, or
        // containsKey throws.
        Iterator<String> keys = EventFilters.reservedParams.iterator();
        while (keys.hasNext()) {
            if (params.containsKey(keys.next())) {
                return;
            }
        }
        if ("_cmp".equals(name)) {
            if (EventFilters.blockedOrigins.contains("fcm")) {
                return;
            }
            Iterator<String> campaignKeys = EventFilters.reservedParams.iterator();
            while (campaignKeys.hasNext()) {
                if (params.containsKey(campaignKeys.next())) {
                    return;
                }
            }
            // Writes into the caller's Bundle, so the caller sees the added key after this
            // returns.
            params.putString(CAMPAIGN_SOURCE_KEY, "fcm_integration");
        }
        MeasurementClient client = (MeasurementClient) analytics.client;
        // getClass() throws NullPointerException when the client is null, before any task is
        // built.
        client.getClass();
        client.enqueue(new LogEventTask(client, "fcm", name, params));
    }

    @Override
    public final void onUserPropertyRemoved(String value) {
        if (!EventFilters.blockedOrigins.contains("fcm")) {
            MeasurementClient client = (MeasurementClient) analytics.client;
            client.getClass();
            client.enqueue(new PropertyRemovalTask(client, value));
        }
    }
}
