/*
 * Hosts the screens in a NavHostFragment with a bottom navigation built from three parallel
 * resource arrays, filtered by the enabled-tab settings. onCreate fills the tabs before setting
 * the graph, so the first enabled tab can become the start screen. It then hands tab taps to
 * MergedPairCallbacks with this activity and its NavController. Between onStart and onStop, the
 * PlayerViewModel follows the controller of MediaSessionHolder.
 */
package com.torsanix.music.ui.activities;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.libre.music.tube.R;

import app.settings.PreferenceUtils;
import playback.MediaSessionHolder;
import viewmodels.PlayerViewModel;

/**
 * The launcher: a navigation host with a bottom navigation of the tabs that the settings enable.
 */
public final class MainActivity extends AppCompatActivity {
    private NavHostFragment navHostFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();

        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        // The root meets the system bars: their insets become its padding (RightPadding).
        dev.chrisbanes.insetter.InsetterDslKt.applyInsetter((android.view.View) bottomNav.getParent(), insetter -> {
            insetter.type(androidx.core.view.WindowInsetsCompat.Type.systemBars(), RightPadding.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
        Menu menu = bottomNav.getMenu();
        showTabs();

        // Runs only on a fresh start; after recreation, the NavController restores its graph from
        // the saved state.
        if (savedInstanceState == null) {
            NavGraph graph = navController.getNavInflater().inflate(R.xml.main_navigation);
            // The first tab shown is the start screen.
            if (menu.size() > 0) {
                // With no tab enabled, the start destination stays as the XML defines it.
                graph.setStartDestination(menu.getItem(0).getItemId());
            }
            navController.setGraph(graph);
        }
        // onNavigationItemSelected does not read the 5; only the activity and controller matter
        // there.
        bottomNav.setOnItemSelectedListener(new com.applovin.exoplayer2.a.MergedPairCallbacks(5, this, navController));
    }

    /** Fills the bottom navigation with the tabs that the settings enable. */
    public void showTabs() {
        // Clearing first lets a repeat call rebuild the tabs instead of adding copies.
        Menu menu = ((BottomNavigationView) findViewById(R.id.bottom_nav)).getMenu();
        menu.clear();
        CharSequence[] titles = getResources().getTextArray(R.array.bottom_nav_items);
        TypedArray destinations = getResources().obtainTypedArray(R.array.bottom_nav_destinations);
        TypedArray icons = getResources().obtainTypedArray(R.array.bottom_nav_icons);
        boolean[] enabledTabs = PreferenceUtils.getEnabledTabs(this);
        // The arrays are read by the same index, so they and the enabled flags must share one
        // order, and enabledTabs needs at least titles.length entries. Each item's id is its
        // destination id, which is how NavigationUI finds where to go.
        for (int i = 0; i < titles.length; i++) {
            if (enabledTabs[i]) {
                menu.add(Menu.NONE, destinations.getResourceId(i, 0), i, titles[i]).setIcon(icons.getResourceId(i, 0));
            }
        }
        // TypedArrays must be recycled after use; the text array needs no such step.
        destinations.recycle();
        icons.recycle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player views follow the playback service's session while the activity is started.
        PlayerViewModel playerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        MediaSessionHolder.connect(this, () -> playerViewModel.setController(MediaSessionHolder.mediaController));
    }

    @Override
    protected void onStop() {
        MediaSessionHolder.disconnect();
        // Cleared so the views stop following a controller while the activity is stopped; onStart
        // sets it again.
        new ViewModelProvider(this).get(PlayerViewModel.class).setController(null);
        super.onStop();
    }

    /** The screen that the navigation host shows. */
    public Fragment getCurrentFragment() {
        return navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
