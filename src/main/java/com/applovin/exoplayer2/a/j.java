package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class j implements ListenerSet.Event {
	
	public final int c;
	public final AnalyticsListener.EventTime d;
	
	public j(AnalyticsListener.EventTime callback, int type) {
		c = type;
		d = callback;
	}
	
	/**
	 * Type 0 calls AnalyticsCollector.sendSeekStarted. Every other type calls AnalyticsCollector.sendDrmKeysLoaded with the
	 * same event time.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				AnalyticsCollector.sendSeekStarted(d, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendDrmKeysLoaded(d, (AnalyticsListener) listener);
				return;
		}
	}
}
