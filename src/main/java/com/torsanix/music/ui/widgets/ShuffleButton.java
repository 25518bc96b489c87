/*
 * An image button for shuffle that carries a drawable colored from the public shuffleEnabled flag.
 * Calling start() on the drawable reads the flag at that moment and sets the matching color. The
 * flag must be set before start() for the color to match.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The shuffle button; the queue binding sets shuffleEnabled and starts animatedDrawable, which takes its look. */
public class ShuffleButton extends AppCompatImageButton {
    /**
     * Read only when animatedDrawable.start() runs; changing it alone does not update the color.
     */
    public boolean shuffleEnabled;
    /**
     * Created with the button; being an inner class, it reads this button's flag.
     */
    public final ShuffleDrawable animatedDrawable = new ShuffleDrawable();

    public ShuffleButton(Context context) {
        super(context);
    }

    public ShuffleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns to the button's shuffle state when started: teal on, grey off. */
    public final class ShuffleDrawable extends ColorDrawable implements Animatable {
        ShuffleDrawable() {
            // Starts grey, the same color start() uses when shuffle is off.
            super(0xFF9E9E9E);
        }

        @Override
        public void start() {
            setColor(shuffleEnabled ? 0xFF03DAC5 : 0xFF9E9E9E);
        }

        @Override
        public void stop() {
        }

        @Override
        public boolean isRunning() {
            // The color changes at once on start(), so there is never a running animation to
            // report.
            return false;
        }
    }
}
