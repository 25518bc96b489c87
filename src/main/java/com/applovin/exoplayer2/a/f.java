package com.applovin.exoplayer2.a;

public final class f implements com.applovin.exoplayer2.l.p_2.a_2, w6.o_2.a_2 {
	
	public final int c;
	public final Object e;
	public final boolean d;
	
	public f(int type, Object target, boolean flag) {
		c = type;
		e = target;
		d = flag;
	}
	
	/**
	 * Type 0 forwards target and flag to a_2.A. Other types only cast the listener.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (this.c) {
			case 0:
				a_2.A((b_2.a_2) e, d, (b_2) listener);
				return;
			default:
				{
					((u4.b_2) listener).getClass();
					return;
				}
		}
	}
}
