package com.applovin.exoplayer2.a;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection {
	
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
	 * Type 0 sends the three captured values to a_2.r, and every other type sends them to a_2.L.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				a_2.r((b_2.a_2) d,
				      (com.applovin.exoplayer2.h.j) e,
				      (com.applovin.exoplayer2.h.m_2) f, (b_2) listener);
				return;
			default:
				a_2.L((b_2.a_2) d,
				      (com.applovin.exoplayer2.h.j) e,
				      (com.applovin.exoplayer2.h.m_2) f, (b_2) listener);
				return;
		}
	}
}
