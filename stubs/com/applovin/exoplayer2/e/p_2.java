// Stand-in for ExoPlayer's FlacStreamMetadata (AppLovin's shaded copy, e.p): sample numbers from times.
package com.applovin.exoplayer2.e;

public final class p_2 {
    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** getSampleNumber */
    public long a(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
