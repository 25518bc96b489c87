package com.applovin.exoplayer2.a;

public final class j implements com.applovin.exoplayer2.l.p_2.a_2 {
	
	public final int c;
	public final b_2.a_2 d;
	
	public j(b_2.a_2 callback, int type) {
		c = type;
		d = callback;
	}
	
	/**
	 * Type 0 calls a_2.I. Every other type calls a_2.P with the same callback.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (c) {
			case 0:
				a_2.I(d, (b_2) listener);
				return;
			default:
				a_2.P(d, (b_2) listener);
				return;
		}
	}
}
