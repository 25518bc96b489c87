// Stand-in for a callback type of ExoPlayer's RTSP module (not served) that the app's merged lambda
// class MergedCallbacks implements; none of its members is visible.
package com.google.android.exoplayer2.source.rtsp;

public interface RtspCallback {
}
