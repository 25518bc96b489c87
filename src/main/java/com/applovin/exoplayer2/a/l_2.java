package com.applovin.exoplayer2.a;

public final class l_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
	
	public final int c;
	public final b_2.a_2 d;
	public final String e;
	
	public l_2(b_2.a_2 callback, String name, int type) {
		c = type;
		d = callback;
		e = name;
	}
	
	/**
	 * Type 0 passes the captured name to a_2.E. Every other type passes it to a_2.c.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				a_2.E(d, e, (b_2) listener);
				return;
			default:
				a_2.c(d, e, (b_2) listener);
				return;
		}
	}
}
