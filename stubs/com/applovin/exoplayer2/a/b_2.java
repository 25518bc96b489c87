// Stand-in for ExoPlayer's AnalyticsListener (AppLovin's shaded copy, a.b): the events that the merged lambdas send.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** AnalyticsListener.EventTime: when and where in the playlist an event happened. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    default void onPlayerError(a_2 eventTime, Exception error) {
    }

    default void onVideoSizeChanged(a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    default void onPlayerReleased(a_2 eventTime) {
    }

    default void onIsLoadingChanged(a_2 eventTime, boolean isLoading) {
    }
}
