// Stands for Play services measurement's preferences holder: the measurement's own shared preferences.
package app.flow;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
