/*
 * An image button that stands for play and pause through its selected state: selected while
 * playing, not selected while paused.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The play/pause button; the selected state shows "playing" (the pause icon). */
public class PlayPauseButton extends AppCompatImageButton {
    public PlayPauseButton(Context context) {
        super(context);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selected means playing; the view's state-based drawables decide which icon that shows.
     */
    public void setPlayingState() {
        setSelected(true);
    }

    public void setPausedState() {
        setSelected(false);
    }
}
