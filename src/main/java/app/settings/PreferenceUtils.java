/*
 * Stores which bottom navigation tabs are shown as a string set of tab indices in the app
 * preferences, and turns that set back into one boolean per tab. getEnabledTabs and setEnabledTabs
 * share KEY_ENABLED_TABS and the same decimal index encoding, so a set written by one is read back
 * by the other.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.flow.SharedUtils;

import com.libre.music.tube.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads the app's settings from its default shared preferences.
 */
public final class PreferenceUtils {
    /**
     * The indices into R.array.bottom_nav_items of the tabs shown; absent: all of them.
     */
    public static final String KEY_ENABLED_TABS = "enabled_tabs";

    /** One entry per item of R.array.bottom_nav_items: whether that tab is shown. */
    public static boolean[] getEnabledTabs(Context context) {
        int count = context.getResources().getTextArray(R.array.bottom_nav_items).length;
        Set<String> saved = SharedUtils.getAppPreferences(context).getStringSet(KEY_ENABLED_TABS, null);
        boolean[] enabled = new boolean[count];
        for (int i = 0; i < count; i++) {
            // With no saved set every tab is shown, but a saved empty set shows none. For three
            // tabs and a saved set of "0" and "2", the result is true, false, true.
            enabled[i] = saved == null || saved.contains(String.valueOf(i));
        }
        return enabled;
    }

    /** Saves which tabs are shown, one entry per item of R.array.bottom_nav_items. */
    public static void setEnabledTabs(Context context, boolean[] enabled) {
        Set<String> saved = new HashSet<>();
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                saved.add(String.valueOf(i));
            }
        }
        // An all-false array stores an empty set, which getEnabledTabs then reads as no tab shown.
        SharedUtils.getAppPreferences(context).edit().putStringSet(KEY_ENABLED_TABS, saved).apply();
    }
}
