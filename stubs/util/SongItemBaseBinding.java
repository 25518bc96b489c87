// Stands for Material's MaterialColors (getColor of a theme attribute, layer) under the name the radio button uses.
package util;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class SongItemBaseBinding {
    public static int getThemeColor(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    public static int layerColors(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
