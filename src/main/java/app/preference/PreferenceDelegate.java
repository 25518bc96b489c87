/*
 * Backs a property with one preference key. getValue reads the stored value through
 * PreferenceReader.read, falling back to defaultValue. setValue writes the value with the editor
 * method that matches the value's runtime type. The key and the store are resolved once, in the
 * constructor, from the string resource and SharedUtils.getAppPreferences. Writes use apply(), so
 * the in-memory preferences change at once and a following read returns the new value, while the
 * write to disk happens later.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.SharedUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import util.PreferenceReader;

import kotlin.reflect.KProperty;

public class PreferenceDelegate<T> {

    public final T defaultValue;
    public String key;
    public SharedPreferences preferences;

    public PreferenceDelegate(
            Context context,
            int keyId,
            T defaultValue
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.defaultValue = defaultValue;
        String string = context.getString(keyId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(keyId)");
        this.key = string;
        this.preferences = SharedUtils.getAppPreferences(context);
    }

    /**
     * getValue goes through this method, so a subclass that overrides read() changes what the
     * property returns.
     */
    public T read() {
        return (T) PreferenceReader.read(
                this.key,
                this.defaultValue,
                this.preferences
        );
    }

    /**
     * property is only null-checked; the key fixed at construction decides what is read.
     */
    public final Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return read();
    }

    public void write(T value) {
        // Null values are rejected, so this delegate cannot clear a preference.
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences preferences = this.preferences;
        String key = this.key;
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Pick the editor method by the runtime type of the value; other types are not stored.
        KClass valueClass = Reflection.getOrCreateKotlinClass(value.getClass());
        if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            editor.putBoolean(key, (Boolean) value);
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(float.class))) {
            editor.putFloat(key, (Float) value);
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(int.class))) {
            editor.putInt(key, (Integer) value);
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(long.class))) {
            editor.putLong(key, (Long) value);
        } else if (Intrinsics.areEqual(valueClass, Reflection.getOrCreateKotlinClass(String.class))) {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public final void setValue(
            KProperty property,
            Object value
    ) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // The unchecked cast is not tested here; write() then stores the value only if its runtime
        // type matches one of the five handled types.
        write((T) value);
    }
}
