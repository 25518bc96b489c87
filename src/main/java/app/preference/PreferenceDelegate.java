package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.y_2;

import if_.Intrinsics;
import if_.d_2;
import if_.x_2;

import util.PreferenceReader;

import of.k_2;

/**
 * Reads and writes one key, taken from a string resource when the object is built; every property
 * bound to one instance shares that key.
 */
public class PreferenceDelegate<T> {

    public final T defaultValue;
    public String key;
    public SharedPreferences preferences;

    public PreferenceDelegate(
            Context context,
            int keyId,
            T defaultValue
    ) {
        Intrinsics.e(context, "context");
        Intrinsics.e(defaultValue, "defaultValue");
        this.defaultValue = defaultValue;
        String string = context.getString(keyId);
        Intrinsics.d(string, "context.getString(keyId)");
        this.key = string;
        this.preferences = y_2.o(context);
    }

    public T read() {
        return (T) PreferenceReader.read(
                this.key,
                this.defaultValue,
                this.preferences
        );
    }

    /**
     * The property argument is only null-checked, so it has no effect on which key is read.
     */
    public final Object getValue(k_2 property) {
        Intrinsics.e(property, "property");
        return read();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after sees the new value.
     */
    public void write(T value) {
        Intrinsics.e(value, "value");
        SharedPreferences preferences = this.preferences;
        String key = this.key;
        Intrinsics.e(preferences, "<this>");
        Intrinsics.e(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.d(editor, "editor");
        // Pick the editor method by the runtime type of the value; other types are not stored.
        d_2 valueClass = x_2.a(value.getClass());
        if (Intrinsics.a(valueClass, x_2.a(boolean.class))) {
            editor.putBoolean(key, (Boolean) value);
        } else if (Intrinsics.a(valueClass, x_2.a(float.class))) {
            editor.putFloat(key, (Float) value);
        } else if (Intrinsics.a(valueClass, x_2.a(int.class))) {
            editor.putInt(key, (Integer) value);
        } else if (Intrinsics.a(valueClass, x_2.a(long.class))) {
            editor.putLong(key, (Long) value);
        } else if (Intrinsics.a(valueClass, x_2.a(String.class))) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public final void setValue(
            k_2 property,
            Object value
    ) {
        // Both arguments are null-checked, and value is cast to T without a check before reaching
        // write.
        Intrinsics.e(property, "property");
        Intrinsics.e(value, "value");
        write((T) value);
    }
}
