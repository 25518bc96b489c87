/*
 * Robolectric test of the app's MaterialRadioButton tint. tint() builds a button from attributes
 * under a MaterialComponents light theme, attaches it and returns its button tint list, and
 * color() resolves that list for a set of view states. The test checks each mix of enabled and
 * checked, then checks that an explicit buttonTint takes over.
 */
package radiobutton;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.libre.music.tube.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /** Inflates the button under a MaterialComponents theme and attaches it, as the view system does. */
    private static ColorStateList tint(AttributeSet attrs) {
        MaterialRadioButton button = new MaterialRadioButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light), attrs);
        button.onAttachedToWindow();
        return CompoundButtonCompat.getButtonTintList(button);
    }

    /**
     * Falls back to 0 when no entry matches the given states, so a missing entry fails as a
     * mismatch with 0.
     */
    private static int color(ColorStateList tint, int... state) {
        return tint.getColorForState(state, 0);
    }

    @Test public void themeColorsLayeredOnSurfaceUnlessTintGiven() {
        ColorStateList tint = tint(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        int enabled = android.R.attr.state_enabled;
        int checked = android.R.attr.state_checked;
        assertEquals(0xFF03DAC6, color(tint, enabled, checked));
        assertEquals(0xFF757575, color(tint, enabled));
        // Without state_enabled the expected colour is the same whether or not the button is
        // checked.
        assertEquals(0xFF9E9E9E, color(tint, checked));
        assertEquals(0xFF9E9E9E, color(tint));

        // The same flag plus an explicit buttonTint, where the given red must win.
        ColorStateList given = tint(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#ffff0000").build());
        assertEquals(0xFFFF0000, color(given, enabled, checked));
    }
}
