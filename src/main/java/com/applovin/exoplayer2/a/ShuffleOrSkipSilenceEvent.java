/*
 * Captures an EventTime, one boolean and a type, and on delivery by ListenerSet reports either a
 * shuffle mode change or a skip-silence change to each listener through AnalyticsCollector.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ShuffleOrSkipSilenceEvent implements ListenerSet.Event {
	
	public final int type;
	public final AnalyticsListener.EventTime eventTime;
	/**
	 * Passed as is to both senders; only type decides which one receives it.
	 */
	public final boolean flag;
	
	public ShuffleOrSkipSilenceEvent(AnalyticsListener.EventTime eventTime, boolean flag, int type) {
		this.type = type;
		this.eventTime = eventTime;
		this.flag = flag;
	}
	
	/**
	 * Type 0 calls AnalyticsCollector.sendShuffleModeChanged and every other type calls
	 * AnalyticsCollector.sendSkipSilenceEnabledChanged, both with the same event time and flag.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (type) {
			case 0:
				AnalyticsCollector.sendShuffleModeChanged(eventTime, flag, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendSkipSilenceEnabledChanged(eventTime, flag, (AnalyticsListener) listener);
				return;
		}
	}
}
