/*
 * An image button for skipping to the next track; it only provides the two standard view
 * constructors, one of them for XML inflation.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The skip-to-next button. */
public class SkipNextButton extends AppCompatImageButton {
    public SkipNextButton(Context context) {
        super(context);
    }

    public SkipNextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
