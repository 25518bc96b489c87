// Stand-in for ExoPlayer's AnalyticsCollector (AppLovin's shaded copy, a.a): the bodies of its listener lambdas.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void q(b_2.a_2 eventTime, b_2 listener) {
        listener.onPlayerReleased(eventTime);
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.onPlayerError(eventTime, error);
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    public static void A(b_2.a_2 eventTime, boolean isLoading, b_2 listener) {
        listener.onIsLoadingChanged(eventTime, isLoading);
    }
}
