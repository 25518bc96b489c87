// Stand-in for the bodies of ExoPlayer's analytics collector's listener lambdas (AppLovin's shaded copy, a.a), which
// the library keeps private: each sends one event to an AnalyticsListener.
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.video.VideoSize;

public final class AnalyticsCollector {
    public static void sendPlayerReleased(EventTime eventTime, AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }

    public static void sendPlayerError(EventTime eventTime, PlaybackException error, AnalyticsListener listener) {
        listener.onPlayerError(eventTime, error);
    }

    /**
     * ExoPlayer's collector also calls the deprecated width/height onVideoSizeChanged overload,
     * but this stub sends only the VideoSize form.
     */
    public static void sendVideoSizeChanged(EventTime eventTime, VideoSize videoSize, AnalyticsListener listener) {
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    /**
     * ExoPlayer's collector also calls the deprecated onLoadingChanged, but this stub calls only
     * onIsLoadingChanged.
     */
    public static void sendIsLoadingChanged(EventTime eventTime, boolean isLoading, AnalyticsListener listener) {
        listener.onIsLoadingChanged(eventTime, isLoading);
    }

    public static void sendIsPlayingChanged(EventTime eventTime, boolean isPlaying, AnalyticsListener listener) {
        listener.onIsPlayingChanged(eventTime, isPlaying);
    }

    public static void sendShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled, AnalyticsListener listener) {
        listener.onShuffleModeChanged(eventTime, shuffleModeEnabled);
    }

    public static void sendSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled, AnalyticsListener listener) {
        listener.onSkipSilenceEnabledChanged(eventTime, skipSilenceEnabled);
    }

    public static void sendSeekStarted(EventTime eventTime, AnalyticsListener listener) {
        listener.onSeekStarted(eventTime);
    }

    public static void sendDrmKeysLoaded(EventTime eventTime, AnalyticsListener listener) {
        listener.onDrmKeysLoaded(eventTime);
    }

    public static void sendLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, AnalyticsListener listener) {
        listener.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void sendLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, AnalyticsListener listener) {
        listener.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
    }

    public static void sendVideoDecoderReleased(EventTime eventTime, String decoderName, AnalyticsListener listener) {
        listener.onVideoDecoderReleased(eventTime, decoderName);
    }

    public static void sendAudioDecoderReleased(EventTime eventTime, String decoderName, AnalyticsListener listener) {
        listener.onAudioDecoderReleased(eventTime, decoderName);
    }
}
