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

    default void onIsPlayingChanged(a_2 eventTime, boolean isPlaying) {
    }

    default void onShuffleModeChanged(a_2 eventTime, boolean shuffleModeEnabled) {
    }

    default void onSkipSilenceEnabledChanged(a_2 eventTime, boolean skipSilenceEnabled) {
    }

    default void onSeekStarted(a_2 eventTime) {
    }

    default void onDrmKeysLoaded(a_2 eventTime) {
    }

    default void onLoadStarted(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void onLoadCompleted(a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData) {
    }

    default void onVideoDecoderReleased(a_2 eventTime, String decoderName) {
    }

    default void onAudioDecoderReleased(a_2 eventTime, String decoderName) {
    }
}
