// Stands for AppLovin's banner ad view. Ads are a service that is not rebuilt: this view shows nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
