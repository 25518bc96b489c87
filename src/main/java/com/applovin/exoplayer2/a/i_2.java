package com.applovin.exoplayer2.a;

public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
	
	public final int c;
	public final b_2.a_2 d;
	public final boolean e;
	
	public i_2(b_2.a_2 callback, boolean flag, int type) {
		c = type;
		d = callback;
		e = flag;
	}
	
	/**
	 * Type 0 calls a_2.Y and every other type calls a_2.i, both with the same callback and flag.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				a_2.Y(d, e, (b_2) listener);
				return;
			default:
				a_2.i(d, e, (b_2) listener);
				return;
		}
	}
}
