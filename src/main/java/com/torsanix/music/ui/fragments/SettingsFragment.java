/*
 * Loads the main preference screen from XML and gives three of its rows click handlers. The
 * tab-customizing row opens NavTabsDialog. The backup row navigates to the backup and restore
 * screen. The privacy row is handled by a MergedCallbacks built with this fragment and 5.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.applovin.exoplayer2.a.MergedCallbacks;
import com.libre.music.tube.R;

import app.flow.AppUtils;
import app.flow.MiscUtils;
import app.ui.dialogs.NavTabsDialog;

/**
 * The settings screen.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preferences must be inflated first, because the findPreference calls below search
        // the hierarchy this sets up.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // Each key used here must exist in R.xml.preferences, since findPreference's result is
        // used without a null check. Returning true marks the click as handled.
        findPreference("customize_navigation_tabs").setOnPreferenceClickListener(preference -> {
            MiscUtils.showDialog(new NavTabsDialog(), requireContext());
            return true;
        });
        findPreference("privacy").setOnPreferenceClickListener(new MergedCallbacks(this, 5));
        findPreference("backup_restore").setOnPreferenceClickListener(preference -> {
            AppUtils.findNavController(this).navigate(R.id.backupRestoreSettingsFragment);
            return true;
        });
    }
}
