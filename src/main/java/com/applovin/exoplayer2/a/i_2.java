package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class i_2 implements ListenerSet.Event {
	
	public final int c;
	public final AnalyticsListener.EventTime d;
	public final boolean e;
	
	public i_2(AnalyticsListener.EventTime callback, boolean flag, int type) {
		c = type;
		d = callback;
		e = flag;
	}
	
	/**
	 * Type 0 calls AnalyticsCollector.sendShuffleModeChanged and every other type calls
	 * AnalyticsCollector.sendSkipSilenceEnabledChanged, both with the same event time and flag.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				AnalyticsCollector.sendShuffleModeChanged(d, e, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendSkipSilenceEnabledChanged(d, e, (AnalyticsListener) listener);
				return;
		}
	}
}
