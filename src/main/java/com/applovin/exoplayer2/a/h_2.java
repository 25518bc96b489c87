package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class h_2 implements ListenerSet.Event {
	
	public final int c;
	public final Object e;
	public final boolean d;
	
	public h_2(int type, Object target, boolean flag) {
		c = type;
		e = target;
		d = flag;
	}
	
	/**
	 * Type 0 forwards target and flag to AnalyticsCollector.sendIsPlayingChanged. Other types only cast the listener.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (this.c) {
			case 0:
				AnalyticsCollector.sendIsPlayingChanged((AnalyticsListener.EventTime) e, d, (AnalyticsListener) listener);
				return;
			default:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
		}
	}
}
