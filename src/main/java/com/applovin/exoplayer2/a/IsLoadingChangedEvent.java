/*
 * Carries a loading-state change to each listener of a ListenerSet. The constructor captures a
 * type, a target and the flag, and invoke, called once per listener, hands them on.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IsLoadingChangedEvent implements ListenerSet.Event {
	
	public final int type;
	public final Object target;
	public final boolean flag;
	
	public IsLoadingChangedEvent(int type, Object target, boolean flag) {
		this.type = type;
		this.target = target;
		this.flag = flag;
	}
	
	/**
	 * Type 0 forwards target and flag to AnalyticsCollector.sendIsLoadingChanged. Other types only cast the listener.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (this.type) {
			case 0:
				// target is cast to an EventTime only here, so an object of the wrong type fails
				// at delivery, not at construction.
				AnalyticsCollector.sendIsLoadingChanged((AnalyticsListener.EventTime) target, flag, (AnalyticsListener) listener);
				return;
			default:
				{
					((AnalyticsListener) listener).getClass();
					return;
				}
		}
	}
}
