/*
 * Feeds the parent view of the bottom navigation a made-up navigation-bar inset of 48 on the right
 * only, then checks that the view turns it into right padding and leaves the left padding at 0.
 */
package com.torsanix.music.ui.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.libre.music.tube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RightPaddingTest {
    // A navigation bar on the right (landscape) keeps the layout out from under it.
    @Test public void systemBarInsetBecomesRootPadding() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = (View) activity.findViewById(R.id.bottom_nav).getParent();
        // ViewCompat runs whatever insets listener is set on root; only the navigationBars type is
        // filled, so the top, bottom and left sides are 0.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 48, 0)).build());
        assertEquals(48, root.getPaddingRight());
        assertEquals(0, root.getPaddingLeft());
    }
}
