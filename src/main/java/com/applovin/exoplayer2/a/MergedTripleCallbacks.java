/*
 * Holds an int type and three values and serves two roles. As a CriticalSection it stores an event
 * and asks the work scheduler to run for its context. As a ListenerSet.Event it forwards a
 * load-started or load-completed event to each listener. The values are cast only when a method
 * runs, so a wrong pairing fails there with ClassCastException.
 */
package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MergedTripleCallbacks implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
	
	public final int type;
	public final Object first;
	public final Object second;
	public final Object third;
	
	/**
	 * first is a DefaultScheduler for execute and an EventTime for invoke; second and third change
	 * type in the same way.
	 */
	public MergedTripleCallbacks(int type, Object first, Object second, Object third) {
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	/**
	 * Always returns null. The event store records the event before the work scheduler is called for the
	 * same context.
	 */
	@Override
	public final Object execute() {
		// execute ignores type; only invoke reads it.
		DefaultScheduler scheduler = (DefaultScheduler) this.first;
		TransportContext transportContext = (TransportContext) this.second;
		EventInternal event = (EventInternal) this.third;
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
		switch (type) {
			case 0:
				AnalyticsCollector.sendLoadStarted((AnalyticsListener.EventTime) first,
				      (LoadEventInfo) second,
				      (MediaLoadData) third, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendLoadCompleted((AnalyticsListener.EventTime) first,
				      (LoadEventInfo) second,
				      (MediaLoadData) third, (AnalyticsListener) listener);
				return;
		}
	}
}
