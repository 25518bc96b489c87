// Stand-in for ExoPlayer's MediaLoadData (AppLovin's shaded copy, h.m): what a load was for.
package com.applovin.exoplayer2.h;

public final class m_2 {
    public final int dataType;
    public final int trackType;

    public m_2(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
