/*
 * Passes SharedPreferences change callbacks to one ObservedPreference, which registers this
 * listener in onActive() and removes it in onInactive().
 */
package app.preference;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceReader;

/**
 * Forwards only changes to the owner's key, re-reading the value the same way
 * ObservedPreference.onActive() does.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Supplies the key, default and preferences store used to compare and re-read.
     */
    public final ObservedPreference owner;

    public PreferenceChangeListener(ObservedPreference observedPreference) {
        this.owner = observedPreference;
    }

    @Override
    public final void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences,
            String key
    ) {
        ObservedPreference observedPreference = this.owner;
        Intrinsics.checkNotNullParameter(observedPreference, "this$0");
        // areEqual copes with a null key without throwing, and since the owner's key is never null
        // such a callback is ignored.
        if (Intrinsics.areEqual(observedPreference.key, key)) {
            // LiveData.setValue must run on the main thread, and SharedPreferences delivers this
            // callback on the main thread.
            observedPreference.setValue(
                    PreferenceReader.read(
                            observedPreference.key,
                            observedPreference.defaultValue,
                            observedPreference.preferences
                    )
            );
        }
    }
}
