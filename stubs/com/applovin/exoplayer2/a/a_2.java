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

    public static void O(b_2.a_2 eventTime, boolean isPlaying, b_2 listener) {
        listener.onIsPlayingChanged(eventTime, isPlaying);
    }

    public static void Y(b_2.a_2 eventTime, boolean shuffleModeEnabled, b_2 listener) {
        listener.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    public static void i(b_2.a_2 eventTime, boolean skipSilenceEnabled, b_2 listener) {
        listener.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
        listener.onSeekStarted(eventTime);
    }

    public static void P(b_2.a_2 eventTime, b_2 listener) {
        listener.onDrmKeysLoaded(eventTime);
    }

    public static void r(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void E(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onVideoDecoderReleased(eventTime, decoderName);
    }

    public static void c(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onAudioDecoderReleased(eventTime, decoderName);
    }
}
