// Stands for ExoPlayer's com.google.android.exoplayer2.util.ListenerSet; a_2 = ListenerSet.Event.
package w6;

import com.google.android.exoplayer2.util.ListenerSet;

public final class o_2 {
    public interface a_2 extends ListenerSet.Event {
    }
}
