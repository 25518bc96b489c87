package com.applovin.exoplayer2.a;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, q4.b_2.a_2 {
	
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
	 * Always returns null. d.n0 records the event before a.b is called for the same context.
	 */
	@Override
	public final Object c() {
		n4.b_2 scheduler = (n4.b_2) this.d;
		k4.k_2 transportContext = (k4.k_2) this.e;
		k4.a_2 event = (k4.a_2) this.f;
		scheduler.d.n0(transportContext, event);
		scheduler.a.b(transportContext, 1);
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
