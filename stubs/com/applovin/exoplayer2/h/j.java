// Stand-in for ExoPlayer's LoadEventInfo (AppLovin's shaded copy, h.j): the data spec of one load.
package com.applovin.exoplayer2.h;

public final class j {
    public final String uri;
    public final long bytesLoaded;

    public j(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
