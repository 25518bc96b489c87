package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class f implements ListenerSet.Event {
	
	public final int c;
	public final Object e;
	public final boolean d;
	
	public f(int type, Object target, boolean flag) {
		c = type;
		e = target;
		d = flag;
	}
	
	/**
	 * Type 0 forwards target and flag to AnalyticsCollector.sendIsLoadingChanged. Other types only cast the listener.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (this.c) {
			case 0:
				AnalyticsCollector.sendIsLoadingChanged((AnalyticsListener.EventTime) e, d, (AnalyticsListener) listener);
				return;
			default:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
		}
	}
}
