package analytics.fcm;

import android.os.Bundle;

import checks.Checks;

import filters.EventFilters;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import measurement.LogEventTask;
import measurement.MeasurementClient;
import measurement.PropertyRemovalTask;

import platform.MeasurementSdk;

public final class FcmAnalyticsBridge implements AnalyticsListener {
    private static final String CAMPAIGN_SOURCE_KEY = "_cis";
    public final MeasurementSdk analytics;
    public static volatile FcmAnalyticsBridge instance;

    public FcmAnalyticsBridge(MeasurementSdk analytics) {
        Checks.notNull(analytics);
        this.analytics = analytics;
        new ConcurrentHashMap();
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        if (EventFilters.blockedOrigins.contains("fcm")) {
            return;
        }
        if (EventFilters.reservedEvents.contains(str)) {
            return;
        }
        Iterator<String> it = EventFilters.reservedParams.iterator();
        while (it.hasNext()) {
            if (bundle.containsKey(it.next())) {
                return;
            }
        }
        // For "_cmp" the checks run again before tagging; the caller's bundle is changed in place.
        if ("_cmp".equals(str)) {
            if (EventFilters.blockedOrigins.contains("fcm")) {
                return;
            }
            Iterator<String> it3 = EventFilters.reservedParams.iterator();
            while (it3.hasNext()) {
                if (bundle.containsKey(it3.next())) {
                    return;
                }
            }
            bundle.putString(CAMPAIGN_SOURCE_KEY, "fcm_integration");
        }
        MeasurementClient client = (MeasurementClient) analytics.client;
        // Throws NullPointerException here if the client is null.
        client.getClass();
        client.enqueue(new LogEventTask(client, "fcm", str, bundle));
    }

    @Override
    public final void onUserPropertyRemoved(String str) {
        // Removal is dropped silently while the "fcm" origin is blocked.
        if (!EventFilters.blockedOrigins.contains("fcm")) {
            MeasurementClient client = (MeasurementClient) analytics.client;
            client.getClass();
            client.enqueue(new PropertyRemovalTask(client, str));
        }
    }
}
