/*
 * An icon view that stores a sort direction and shows it by rotation: 0 degrees for ascending, 180
 * for descending.
 */
package com.torsanix.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The sort order icon of a list header: upright when ascending, turned over when descending. */
public class SortOrderImageView extends AppCompatImageView {
    /**
     * Starts true, which matches the default rotation of 0, so a new view needs no setAscending
     * call to look right.
     */
    private boolean ascending = true;

    public SortOrderImageView(Context context) {
        super(context);
    }

    public SortOrderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
        setRotation(ascending ? 0f : 180f);
    }
}
