/*
 * Keeps one boolean entry of the owner's SharedPreferences with a lazily loaded in-memory copy.
 * getValue reads the store only on its first call, and putValue writes through with apply and
 * replaces the copy.
 */
package app.flow;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public boolean loaded;
    public boolean value;
    public final PreferenceStore owner;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(PreferenceStore owner, String key, boolean defaultValue) {
        this.owner = owner;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * This does not set loaded, so a later first getValue still reads the store. apply updates the
     * in-memory preferences at once, so that read returns newValue.
     */
    public final void putValue(boolean newValue) {
        SharedPreferences.Editor edit = owner.getPreferences().edit();
        edit.putBoolean(key, newValue);
        edit.apply();
        value = newValue;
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
