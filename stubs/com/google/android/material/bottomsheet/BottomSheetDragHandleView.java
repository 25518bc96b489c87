// Stands for Material's BottomSheetDragHandleView (Material 1.7+). This build uses Material 1.4, whose successors
// need an AppCompat and resources that Debian's aapt cannot compile: a plain stand-in, an image view for the handle.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike Material's view, it sets no default handle image and never expands or collapses the
 * sheet.
 */
public class BottomSheetDragHandleView extends AppCompatImageView {
    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
