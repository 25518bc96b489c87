// Stand-in for ExoPlayer's util.ListenerSet, of which the app's merged lambdas implement the event.
package w6;

public final class o_2 {
    /** ListenerSet.Event: what is sent to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }
}
