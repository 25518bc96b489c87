/*
 * Checks MainActivity's bottom navigation. With default preferences it has five tabs and starts on
 * the songs screen. Selecting a tab swaps the current fragment and checks that tab's menu item.
 * Re-selecting the checked tab keeps the very same fragment instance. The second test writes the
 * enabled-tabs preference before the activity is built, so the menu is built only from that set.
 */
package com.torsanix.music.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.libre.music.tube.R;
import com.torsanix.music.ui.fragments.AlbumsFragment;
import com.torsanix.music.ui.fragments.PlaylistsFragment;
import com.torsanix.music.ui.fragments.SongsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.settings.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void selectingATabShowsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav);
        assertEquals(5, bottomNav.getMenu().size());
        assertTrue(activity.getCurrentFragment() instanceof SongsFragment);

        // Re-selecting the checked tab stays on its screen.
        Fragment songs = activity.getCurrentFragment();
        bottomNav.setSelectedItemId(R.id.songsFragment);
        // Draining the main looper lets the pending fragment work run before the current fragment
        // is read; without it the assertion could see the old screen.
        ShadowLooper.idleMainLooper();
        assertSame(songs, activity.getCurrentFragment());

        bottomNav.setSelectedItemId(R.id.playlistsFragment);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getCurrentFragment() instanceof PlaylistsFragment);
        assertTrue(bottomNav.getMenu().findItem(R.id.playlistsFragment).isChecked());
    }

    @Test
    public void onlyTheEnabledTabsAreShownAndTheFirstIsTheStart() {
        // commit() writes synchronously, so the one-tab set is stored before setup() builds the
        // menu from it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet(PreferenceUtils.KEY_ENABLED_TABS, Collections.singleton("1")).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_nav);
        // With only tab "1" enabled, the menu has one item and that first enabled tab, albums,
        // replaces songs as the start screen.
        assertEquals(1, bottomNav.getMenu().size());
        assertTrue(activity.getCurrentFragment() instanceof AlbumsFragment);
    }
}
