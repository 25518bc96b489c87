/*
 * A text view that shows lyrics, or a label from its XML attributes when there are none. The
 * constructor reads the label, an optional color and an optional size from
 * MiscUtils.LRC_STYLEABLE. It starts by showing the label, and setLyrics switches between that
 * label and real text.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.flow.MiscUtils;

/** Shows a song's lyrics text, or its lrcLabel while there is none. */
public class LyricsView extends AppCompatTextView {
    /**
     * Fallback text read from the styled attributes; it may be null when the attribute is not set.
     */
    private CharSequence label;

    public LyricsView(Context context) {
        this(context, null);
    }

    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, MiscUtils.LRC_STYLEABLE);
        label = a.getText(3);
        // Color and size are applied only when present, so the theme defaults stay otherwise; the
        // size is in pixels, since unit 0 is pixels.
        if (a.hasValue(4)) setTextColor(a.getColor(4, 0));
        if (a.hasValue(5)) setTextSize(0, a.getDimension(5, 0f));
        // The TypedArray is recycled once its values are read, and it is not used after this line.
        a.recycle();
        setText(label);
    }

    public void setLyrics(String lyrics) {
        // Null and empty lyrics both fall back to the label.
        setText(lyrics == null || lyrics.isEmpty() ? label : lyrics);
    }
}
