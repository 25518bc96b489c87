/*
 * Holds one shared player reference: PlaybackService sets it on create and clears it on destroy,
 * and playSongs reads it.
 */
package media;

import com.google.android.exoplayer2.Player;

/** The playback session; its controller is the player it drives, or null while none is connected. */
public class Session {
    private Player controller;

    public Player getController() {
        return controller;
    }

    public void setController(Player controller) {
        this.controller = controller;
    }
}
