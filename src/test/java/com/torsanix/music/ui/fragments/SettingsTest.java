/*
 * Drives the settings screens of the running app under Robolectric, reaching them as a user would
 * through the library toolbar's settings action. Helpers click preferences on whichever
 * PreferenceFragmentCompat MainActivity shows, idle the main looper, and pick up the dialogs and
 * activity-for-result intents that follow. The tests cover the tab chooser (checked against
 * PreferenceUtils and the bottom navigation bar), clearing the search history, and a backup
 * written through the document picker and then restored from it. Database state is set and read
 * directly through MusicDatabase's open helper.
 */
package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;
import com.torsanix.music.ui.fragments.settings.BackupRestoreSettingsFragment;
import com.torsanix.music.ui.fragments.settings.PrivacySettingsFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import model.SongWithAlbum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.settings.PreferenceUtils;
import repository.LocalRepository;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application context; sql(), count() and LocalRepository all reach the database through
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static MainActivity openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settings is the library toolbar's action.
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        // Idling lets the navigation to the settings screen complete before callers read
        // getCurrentFragment.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the preference of the screen shown, and returns the screen shown then. */
    private static Fragment click(MainActivity activity, String key) {
        ((PreferenceFragmentCompat) activity.getCurrentFragment()).findPreference(key).performClick();
        // Runs whatever the click posted, such as a screen change or a dialog, so the fragment
        // returned is the one now shown.
        ShadowLooper.idleMainLooper();
        return activity.getCurrentFragment();
    }

    private static AlertDialog openTabsDialog(MainActivity activity) {
        click(activity, "customize_navigation_tabs");
        // The latest dialog is the one this click just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void toggle(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // Builds the row view from the adapter instead of finding it among the list's children, so
        // the click works without a layout pass; the position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void confirmRestore(MainActivity activity) {
        click(activity, "restore");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private SupportSQLiteDatabase sql() {
        return MusicDatabase.getInstance(context).getOpenHelper().getWritableDatabase();
    }

    private int count(String table) {
        // The table name is joined in as text, and only literal names are passed. The polling
        // loops call this helper repeatedly, and each call runs a fresh query.
        try (Cursor cursor = sql().query("SELECT COUNT(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void customizeTabs() {
        MainActivity activity = openSettings();
        boolean[] saved = PreferenceUtils.getEnabledTabs(context);
        AlertDialog dialog = openTabsDialog(activity);
        // Unchecks every enabled tab. Before each toggle at least one tab is still checked, so OK
        // stays enabled; once none is checked, OK is disabled.
        for (int i = 0; i < saved.length; i++) {
            assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
            if (saved[i]) {
                toggle(dialog, i);
            }
        }
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // Cancel discards the edits, so the saved tabs stay unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(saved, PreferenceUtils.getEnabledTabs(context));

        // Songs and Explore unchecked: the running bar shows just the other three.
        dialog = openTabsDialog(activity);
        // The reopened dialog starts from the saved tabs. Toggling positions 0 and 4 unchecks them
        // only if they were enabled, which the later assert on saved[0] and saved[4] requires of
        // the defaults.
        toggle(dialog, 0);
        toggle(dialog, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        saved[0] = saved[4] = false;
        assertArrayEquals(saved, PreferenceUtils.getEnabledTabs(context));
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).getMenu();
        assertEquals(3, tabs.size());
        // With Songs and Explore gone, the bar starts with Albums and has Playlists third.
        assertEquals(R.id.albumsFragment, tabs.getItem(0).getItemId());
        assertEquals(R.id.playlistsFragment, tabs.getItem(2).getItemId());
    }

    @Test
    public void privacyClearsTheSearchHistory() throws InterruptedException {
        // Two rows go in before settings opens, so the clear has something to delete.
        sql().execSQL("INSERT INTO search_history (query) VALUES ('one'), ('two')");
        MainActivity activity = openSettings();
        Fragment privacy = click(activity, "privacy");
        assertTrue(privacy instanceof PrivacySettingsFragment);
        click(activity, "clear_search_history");
        // Clearing does not finish within one idle, so this polls up to 100 times, 20 ms apart,
        // for about two seconds before the final count.
        for (int i = 0; i < 100 && count("search_history") > 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, count("search_history"));
    }

    @Test
    public void backupThenRestore() throws Exception {
        // A song row with every column of the song table given in order, so the backup has
        // something to carry.
        sql().execSQL("INSERT INTO song VALUES ('s1', 'One', 60, NULL, NULL, NULL, 0, 0, 0, 0, 0, 0)");
        MainActivity activity = openSettings();
        assertTrue(click(activity, "backup_restore") instanceof BackupRestoreSettingsFragment);

        // A real temp file stands behind the uri. Its output stream is registered with the shadow
        // content resolver before the result arrives, so the backup written on RESULT_OK lands in
        // the file.
        File backup = File.createTempFile("backup", ".db");
        Uri uri = Uri.fromFile(backup);
        click(activity, "backup");
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(context.getContentResolver()).registerOutputStream(uri, new FileOutputStream(backup));
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));

        // Emptying the table lets the test see the restore bring the row back.
        sql().execSQL("DELETE FROM song");
        confirmRestore(activity);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertArrayEquals(new String[]{"application/octet-stream"}, open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // The picker closed without a file changes nothing.
        MusicDatabase before = MusicDatabase.instance;
        shadowOf(activity).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(before, MusicDatabase.instance);
        assertEquals(0, count("song"));

        confirmRestore(activity);
        open = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The input stream is registered before the OK result, so the restore reads the file the
        // backup wrote.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream(backup));
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent().setData(uri));
        // Reads the restored data from the first emission of getAllSongs, blocking the test thread
        // until it arrives.
        List<SongWithAlbum> songs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(new LocalRepository(context).getAllSongs(), c));
        assertEquals(1, songs.size());
        assertEquals("One", songs.get(0).song.title);
    }
}
