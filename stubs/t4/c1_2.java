// Stand-in for ExoPlayer's Player: its listener's metadata and cue events.
package t4;

import java.util.List;

public interface c1_2 {
    /** Player.Listener */
    interface c_2 {
        /** onMediaMetadataChanged */
        default void X(q0_2 mediaMetadata) {
        }

        /** onCues */
        default void q(List cues) {
        }
    }
}
