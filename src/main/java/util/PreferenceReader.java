/*
 * Chooses a SharedPreferences getter by testing the default's runtime type in this order: Boolean,
 * Float, Integer, Long, String.
 */
package util;

import android.content.SharedPreferences;

/**
 * Reads one preference with the getter that matches the type of its default; the types are those
 * PreferenceDelegate.write stores. A default of another type is returned as it is.
 */
public final class PreferenceReader {

    public static <T> Object read(String key, T defaultValue, SharedPreferences preferences) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            // A default of 5 reads with getInt and 5L reads with getLong, so the default's literal
            // type decides which getter runs.
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        }
        // A default of any other type falls through here without reading the key. A null default
        // does too, because it fails every instanceof test.
        return defaultValue;
    }
}
