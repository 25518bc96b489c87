// Stands for Material's MaterialDivider (Material 1.5+). This build uses Material 1.4, whose successors need an
// AppCompat and resources that Debian's aapt cannot compile: a plain stand-in, a thin line of the divider colour.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    public MaterialDivider(Context context) {
        this(context, null);
    }

    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colour, which ignores Material's dividerColor, dividerThickness and inset
        // attributes.
        setBackgroundColor(Color.LTGRAY);
    }
}
