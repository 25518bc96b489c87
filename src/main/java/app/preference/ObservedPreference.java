/*
 * Wraps one preference in LiveData. The key comes from the string resource keyId, the store comes
 * from SharedUtils.getAppPreferences, and a PreferenceChangeListener bound to this instance pushes
 * later changes. Both the first load and every later refresh go through PreferenceReader.read,
 * with defaultValue as the fallback.
 */
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.flow.SharedUtils;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceReader;

/**
 * Publishes the stored value of one preference key; onActive() loads it and starts listening, and
 * onInactive() stops.
 */
public final class ObservedPreference<T> extends MutableLiveData<T> {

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
        // Until onActive() runs, the published value is defValue.
        super(defValue);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        // The key is resolved once, at construction, from the resource id.
        String string = context.getString(keyId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(keyId)");
        this.key = string;
        this.defaultValue = defValue;
        this.preferences = SharedUtils.getAppPreferences(context);
        // Created once, so the instance registered in onActive() is the same one removed in
        // onInactive().
        this.listener = new PreferenceChangeListener(this);
    }

    @Override
    protected void onActive() {
        setValue(
            (T) PreferenceReader.read(
                    this.key,
                    this.defaultValue,
                    this.preferences
            )
        );
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        // While inactive, changes are not delivered; the next onActive() reads the value again, so
        // a change made in the meantime is still picked up.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
