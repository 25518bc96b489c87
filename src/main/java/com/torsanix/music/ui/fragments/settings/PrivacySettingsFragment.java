/*
 * Sets up the privacy preference screen, whose clear-history row empties the search history table.
 * The delete is a suspending DAO call launched in this fragment's lifecycle scope. The coroutine
 * is therefore tied to the fragment's lifecycle rather than running on its own.
 */
package com.torsanix.music.ui.fragments.settings;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceFragmentCompat;

import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import dao.SearchHistoryDao;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The privacy settings: clearing the search history.
 */
public final class PrivacySettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.privacy_preferences, rootKey);
        findPreference("clear_search_history").setOnPreferenceClickListener(preference -> {
            SearchHistoryDao searchHistoryDao = MusicDatabase.getInstance(requireContext()).getSearchHistoryDao();
            // The lifecycle scope ties the coroutine to this fragment; the DAO call receives the
            // coroutine's continuation directly.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> searchHistoryDao.clearHistory(continuation));
            return true;
        });
    }
}
