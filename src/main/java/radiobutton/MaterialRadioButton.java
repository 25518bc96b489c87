package radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.flow.AppUtils;
import util.SongItemBaseBinding;

import com.applovin.sdk.R;

import resources.ColorResources;

import theme.ThemeAttributes;

/**
 * A radio button that can tint its button with colors taken from the Material theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * The order of these state sets must match the order of colors built in
     * getMaterialThemeColorsTintList. A minus sign means "state absent".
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
        // The context is wrapped before super runs, so the view inflates with the overlaid theme.
        // getContext() below returns that wrapped context.
        super(overlay.ThemeOverlayWrapper.wrap(context, attributeSet, R.attr.radioButtonStyle, com.libre.music.tube.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = ThemeAttributes.obtainStyledAttributes(context2, attributeSet, AppUtils.radioButtonAttrs, R.attr.radioButtonStyle, com.libre.music.tube.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is an optional tint list from the attributes. When it is present,
        // onAttachedToWindow later keeps it instead of the theme colors.
        if (obtainStyledAttributes.hasValue(0)) {
            widget.CompoundButtonTints.setButtonTintList(this, ColorResources.getColorStateList(context2, obtainStyledAttributes, 0));
        }
        // Index 1 is the opt-in flag and defaults to false. It is read before recycle, since the
        // array cannot be used afterwards.
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so later theme changes are not picked up.
        if (this.materialColors == null) {
            int colorActivated = SongItemBaseBinding.getThemeColor(R.attr.colorControlActivated, this);
            int colorOnSurface = SongItemBaseBinding.getThemeColor(com.libre.music.tube.R.attr.colorOnSurface, this);
            int colorSurface = SongItemBaseBinding.getThemeColor(com.libre.music.tube.R.attr.colorSurface, this);
            // Enabled and checked uses the activated color at 1.0. Enabled and unchecked uses
            // onSurface at 0.54. Both disabled states use onSurface at 0.38.
            this.materialColors = new ColorStateList(STATE_COLORS, new int[]{SongItemBaseBinding.layerColors(1.0f, colorSurface, colorActivated), SongItemBaseBinding.layerColors(0.54f, colorSurface, colorOnSurface), SongItemBaseBinding.layerColors(0.38f, colorSurface, colorOnSurface), SongItemBaseBinding.layerColors(0.38f, colorSurface, colorOnSurface)});
        }
        return this.materialColors;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint only when no tint exists yet, so a tint from XML or code wins.
        if (this.useMaterialThemeColors && widget.CompoundButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            widget.CompoundButtonTints.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Clearing the flag also clears any tint, including one set before.
            widget.CompoundButtonTints.setButtonTintList(this, null);
        }
    }
}
