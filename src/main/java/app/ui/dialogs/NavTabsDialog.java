package app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import com.libre.music.tube.R;

import app.settings.PreferenceUtils;
import app.ui.listeners.DialogClickListener;

/**
 * Multi-choice dialog for picking which navigation tabs are shown.
 */
public final class NavTabsDialog extends g.l_2 {
    public static final int TAB_NONE = 0;

    public final Dialog n0() {
        boolean[] enabledTabs = PreferenceUtils.getEnabledTabs(requireContext());
        v8.b_2 builder = new v8.b_2(requireContext(), 0);
        builder.n(R.string.pref_customize_navigation_tabs);
        TabCheckListener tabCheckListener = new TabCheckListener(enabledTabs);
        // Item labels and the preference array are matched by index, so both must have the same
        // length.
        // The same array object is the checked state, the toggle target and the save input. A copy
        // would make the save miss user edits.
        builder.setMultiChoiceItems(requireContext().getResources().getTextArray(R.array.bottom_nav_items), enabledTabs, tabCheckListener);
        return builder.setPositiveButton(17039370, new DialogClickListener(1, this, enabledTabs)).setNegativeButton(17039360, (DialogInterface.OnClickListener) null).create();
    }
}
