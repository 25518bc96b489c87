package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;

import app.settings.PreferenceUtils;
import app.ui.listeners.DialogClickListener;

/**
 * Multi-choice dialog for picking which navigation tabs are shown.
 */
public final class NavTabsDialog extends AppCompatDialogFragment {
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        boolean[] enabledTabs = PreferenceUtils.getEnabledTabs(requireContext());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setTitle(R.string.pref_customize_navigation_tabs);
        TabCheckListener tabCheckListener = new TabCheckListener(enabledTabs);
        // Item labels and the preference array are matched by index, so both must have the same
        // length.
        // The same array object is the checked state, the toggle target and the save input. A copy
        // would make the save miss user edits.
        builder.setMultiChoiceItems(requireContext().getResources().getTextArray(R.array.bottom_nav_items), enabledTabs, tabCheckListener);
        return builder.setPositiveButton(android.R.string.ok, new DialogClickListener(1, this, enabledTabs)).setNegativeButton(android.R.string.cancel, null).create();
    }
}
