// Stand-in for a library type that the app's merged lambda class e0_2 implements; none of its members is visible.
package com.google.android.exoplayer2.source.rtsp;

public interface b_2 {
    interface a_2 {
    }
}
