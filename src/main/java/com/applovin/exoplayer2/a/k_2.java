package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class k_2 implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
	
	public final int c;
	public final Object d;
	public final Object e;
	public final Object f;
	
	public k_2(int type, Object first, Object second, Object third) {
		c = type;
		d = first;
		e = second;
		f = third;
	}
	
	/**
	 * Always returns null. The event store records the event before the work scheduler is called for the
	 * same context.
	 */
	@Override
	public final Object execute() {
		DefaultScheduler scheduler = (DefaultScheduler) this.d;
		TransportContext transportContext = (TransportContext) this.e;
		EventInternal event = (EventInternal) this.f;
		scheduler.eventStore.persist(transportContext, event);
		scheduler.workScheduler.schedule(transportContext, 1);
		return null;
	}
	
	/**
	 * Type 0 sends the three captured values to AnalyticsCollector.sendLoadStarted, and every other type sends them to
	 * AnalyticsCollector.sendLoadCompleted.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				AnalyticsCollector.sendLoadStarted((AnalyticsListener.EventTime) d,
				      (LoadEventInfo) e,
				      (MediaLoadData) f, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendLoadCompleted((AnalyticsListener.EventTime) d,
				      (LoadEventInfo) e,
				      (MediaLoadData) f, (AnalyticsListener) listener);
				return;
		}
	}
}
