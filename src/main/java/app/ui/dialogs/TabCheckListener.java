/*
 * Keeps a shared array of enabled navigation tabs in step with the checkboxes of a multi-choice
 * dialog, and disables the dialog's positive button while no tab is checked. The array is held by
 * reference, so whoever created it sees each toggle. The index the dialog passes must fall inside
 * the array, or the write throws.
 */
package app.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TabCheckListener implements DialogInterface.OnMultiChoiceClickListener {

    public final boolean[] enabledTabs;

    public TabCheckListener(boolean[] tabs) {
        this.enabledTabs = tabs;
    }

    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        boolean[] tabs = this.enabledTabs;
        Intrinsics.checkNotNullParameter(tabs, "$enabledTabs");
        tabs[which] = isChecked;
        // Only an AlertDialog has a button to update; other dialogs only get the array written.
        if (dialog instanceof AlertDialog) {
            View positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            int length = tabs.length;
            // The positive button stays enabled only while at least one tab is checked
            boolean noneEnabled = false;
            int index = 0;
            // Scans for the first checked tab. Reaching the end without one marks all as
            // unchecked: [false, false] disables the button, while [false, true] stops at index 1
            // and leaves it enabled.
            while (true) {
                if (index >= length) {
                    noneEnabled = true;
                    break;
                }
                if (tabs[index]) {
                    break;
                }
                index++;
            }
            positiveButton.setEnabled(!noneEnabled);
        }
    }
}
