/*
 * Carries one EventTime and a type, and when ListenerSet delivers it, hands that time and each
 * listener to one of two AnalyticsCollector senders.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SeekOrDrmKeysEvent implements ListenerSet.Event {
	
	public final int type;
	public final AnalyticsListener.EventTime eventTime;
	
	public SeekOrDrmKeysEvent(AnalyticsListener.EventTime eventTime, int type) {
		this.type = type;
		this.eventTime = eventTime;
	}
	
	/**
	 * Type 0 calls AnalyticsCollector.sendSeekStarted. Every other type calls AnalyticsCollector.sendDrmKeysLoaded with the
	 * same event time.
	 */
	@Override
	public final void invoke(Object listener) {
		// Every listener must be an AnalyticsListener, or the cast throws ClassCastException.
		switch (type) {
			case 0:
				AnalyticsCollector.sendSeekStarted(eventTime, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendDrmKeysLoaded(eventTime, (AnalyticsListener) listener);
				return;
		}
	}
}
