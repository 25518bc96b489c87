/*
 * An image button whose image level and content description follow a repeat mode.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.libre.music.tube.R;

/** The repeat button: its image level is the session's repeat mode (0 off, 1 one, 2 all). */
public class RepeatButton extends AppCompatImageButton {
    public RepeatButton(Context context) {
        super(context);
    }

    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int repeatMode) {
        // The level is passed as is, so the drawable must define levels 0, 1 and 2.
        setImageLevel(repeatMode);
        // Mode 1 reads as repeat one, mode 2 as repeat all, and any other value as repeat off.
        setContentDescription(getContext().getString(repeatMode == 1 ? R.string.repeat_one
                : repeatMode == 2 ? R.string.repeat_all : R.string.repeat_off));
    }
}
