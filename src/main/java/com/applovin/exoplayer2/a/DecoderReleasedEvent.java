/*
 * Carries a decoder-release notification to each analytics listener of a ListenerSet. The
 * constructor captures event time, decoder name and a type, and invoke, called once per listener,
 * passes them to AnalyticsCollector.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderReleasedEvent implements ListenerSet.Event {
	
	public final int type;
	public final AnalyticsListener.EventTime eventTime;
	public final String decoderName;
	
	/**
	 * The parameter order differs from the field order: type comes last here.
	 */
	public DecoderReleasedEvent(AnalyticsListener.EventTime eventTime, String decoderName, int type) {
		this.type = type;
		this.eventTime = eventTime;
		this.decoderName = decoderName;
	}
	
	/**
	 * Type 0 passes the captured name to AnalyticsCollector.sendVideoDecoderReleased. Every other type passes it to
	 * AnalyticsCollector.sendAudioDecoderReleased.
	 */
	@Override
	public final void invoke(Object listener) {
		switch (type) {
			case 0:
				// The listener is cast only here, so a listener of the wrong type fails at
				// delivery, not at construction.
				AnalyticsCollector.sendVideoDecoderReleased(eventTime, decoderName, (AnalyticsListener) listener);
				return;
			default:
				AnalyticsCollector.sendAudioDecoderReleased(eventTime, decoderName, (AnalyticsListener) listener);
				return;
		}
	}
}
