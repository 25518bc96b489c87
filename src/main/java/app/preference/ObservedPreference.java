package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.SharedUtils;

import kotlin.jvm.internal.Intrinsics;

import id.a_2;

import util.PreferenceReader;

/**
 * Publishes the stored value of one preference key; g() loads it and starts listening, and h()
 * stops.
 */
public final class ObservedPreference<T> extends a_2<T> {

    public final String key;
    public final T defaultValue;
    public final SharedPreferences preferences;
    public final PreferenceChangeListener listener;

    public ObservedPreference() {
        super(null);
        // Not meant to be used; always fails.
        throw null;
    }

    public ObservedPreference(
            Context context,
            int keyId,
            T defValue
    ) {
        // Until g() runs, the published value is defValue.
        super(defValue);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        String string = context.getString(keyId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(keyId)");
        this.key = string;
        this.defaultValue = defValue;
        this.preferences = SharedUtils.getAppPreferences(context);
        // Android keeps preference listeners only weakly, so the listener is held in a field for
        // as long as this object lives.
        this.listener = new PreferenceChangeListener(this);
    }

    @Override
    public void g() {
        // The current value is loaded before registering, so observers have it even if the key
        // never changes.
        k(
            (T) PreferenceReader.read(
                    this.key,
                    this.defaultValue,
                    this.preferences
            )
        );
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    public void h() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
