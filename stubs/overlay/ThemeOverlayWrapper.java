// Stands for Material's MaterialThemeOverlay.
package overlay;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class ThemeOverlayWrapper {
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }
}
