// Stand-in for ExoPlayer's BinarySearchSeeker (AppLovin's shaded copy, e.a): its timestamp converter.
package com.applovin.exoplayer2.e;

public final class a_2 {
    /** BinarySearchSeeker.SeekTimestampConverter */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
