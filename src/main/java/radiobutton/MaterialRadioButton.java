/*
 * Provides a radio button whose button tint comes either from an explicit attribute or from colors
 * built from the current Material theme. The constructor wraps the context in a theme overlay,
 * reads the styled attributes once and records whether theme colors are wanted. onAttachedToWindow
 * applies them only if no tint is set by then. The theme-based ColorStateList is built on first
 * use and cached in materialColors.
 */
package radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import app.flow.AppUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.libre.music.tube.R;

/**
 * A radio button that can tint its button with colors taken from the Material theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows pair by index with the colors in getMaterialThemeColorsTintList; a negative attribute
     * means that state must be absent, so the second row matches enabled and unchecked.
     */
    public static final int[][] STATE_COLORS = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList materialColors;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // getContext returns the overlay-wrapped context passed to super, so the attributes
        // resolve under the overlay theme.
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, AppUtils.radioButtonAttrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0, when present, gives an explicit tint, which onAttachedToWindow then leaves in
        // place.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must be recycled after use, so both values are read before this call.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first call and reused after that.
        if (this.materialColors == null) {
            int colorActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Enabled and checked uses the activated color at full alpha. Enabled and unchecked uses
            // onSurface at medium alpha. Both disabled states use onSurface at the disabled alpha.
            this.materialColors = new ColorStateList(STATE_COLORS, new int[]{MaterialColors.layer(colorSurface, colorActivated, MaterialColors.ALPHA_FULL), MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM), MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED), MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED)});
        }
        return this.materialColors;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint already set, from attributes or code, is left alone.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one that came from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
