package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class l_2 implements ListenerSet.Event {
	
	public final int c;
	public final AnalyticsListener.EventTime d;
	public final String e;
	
	public l_2(AnalyticsListener.EventTime callback, String name, int type) {
		c = type;
		d = callback;
		e = name;
	}
	
	/**
	 * Type 0 passes the captured name to AnalyticsCollector.sendVideoDecoderReleased. Every other type passes it to
	 * AnalyticsCollector.sendAudioDecoderReleased.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				AnalyticsCollector.sendVideoDecoderReleased(d, e, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendAudioDecoderReleased(d, e, (AnalyticsListener) listener);
				return;
		}
	}
}
