package app.flow;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public boolean loaded;
    public boolean value;
    public final PreferenceStore owner;
    public final    String key;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore owner, String key, boolean defaultValue) {
        this.owner = owner;
        g7.n_2.f(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * loaded is not set here, so the first getValue still reads preferences. apply updates the
     * in-memory map at once, so that read returns this value.
     */
    public final void putValue(boolean z) {
        SharedPreferences.Editor edit = owner.getPreferences().edit();
        edit.putBoolean(key, z);
        edit.apply();
        value = z;
    }

    // Reads the stored value once and caches it afterwards
    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }
}
