// Stand-in for the ExoPlayer ListenerSet (AppLovin's shaded copy, l.p), of which the app's merged lambdas implement the event.
package com.applovin.exoplayer2.l;

public final class p_2 {
    /** ListenerSet.Event: what is sent to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
