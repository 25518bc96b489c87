/*
 * Whichever button is pressed, writes the enabledTabs array through PreferenceUtils and then has
 * the owner's activity, cast to MainActivity, show the tabs. The array is held by reference, so
 * the values saved are the ones it holds at click time.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.settings.PreferenceUtils;

/**
 * OK of NavTabsDialog (type 1): saves the tabs checked in the dialog, and the bar shows them.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment owner;
    public final boolean[] enabledTabs;

    public DialogClickListener(int type, Fragment owner, boolean[] enabledTabs) {
        this.type = type;
        this.owner = owner;
        this.enabledTabs = enabledTabs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceUtils.setEnabledTabs(owner.requireContext(), enabledTabs);
        ((com.torsanix.music.ui.activities.MainActivity) owner.requireActivity()).showTabs();
    }
}
