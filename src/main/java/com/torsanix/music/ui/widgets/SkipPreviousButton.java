/*
 * An image button for skipping to the previous track; it only provides the two standard view
 * constructors, one of them for XML inflation.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** The skip-to-previous button. */
public class SkipPreviousButton extends AppCompatImageButton {
    public SkipPreviousButton(Context context) {
        super(context);
    }

    public SkipPreviousButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
