/*
 * Exercises the local library screens of MainActivity against the Room database. Each test is
 * seeded with three songs, two artists, one album and one playlist. It opens a tab through the
 * bottom navigation and compares the rows, each read as one string of visible texts, with an
 * expected list. Writes go through Room on another thread, reads use a raw cursor, and waitFor
 * drains the main looper while lists update in the background. Song actions open a row's more menu
 * and pick an item by index: 0 edit, 1 details, 2 lyrics, 3 add to playlist.
 */
package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;
import com.torsanix.music.ui.widgets.SortOrderImageView;

import binding.LocalSearchBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The library tabs, their rows and the song dialogs, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    /**
     * Set by open() or directly by a test; list() and the dialog helpers read from it.
     */
    private MainActivity activity;

    /**
     * Looked up from the application on each call, the same way the app's own code gets it.
     */
    private static MusicDatabase database() {
        return MusicDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Writes through Room off the main thread, so the open lists are told. */
    static void write(String sql, Object... args) throws InterruptedException {
        // join blocks until the write has finished, so the next write or query sees it; the args
        // fill the ? placeholders in order.
        Thread thread = new Thread(() -> database().runInTransaction(() -> database().getOpenHelper().getWritableDatabase().execSQL(sql, args)));
        thread.start();
        thread.join();
    }

    static String query(String sql, Object... args) {
        try (Cursor cursor = database().getOpenHelper().getWritableDatabase().query(sql, args)) {
            // Returns the first column of the first row, or null when nothing matches;
            // try-with-resources closes the cursor.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of draining the looper and sleeping 20 ms, about 5 seconds in all. Then
        // a final assertion fails the test instead of letting it hang.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void song(String id, String title, String artistId, long created, int state) throws InterruptedException {
        // A positional insert that relies on the song table's column order; id, title, state and
        // created fill the placeholders in that order.
        write("INSERT INTO song VALUES (?, ?, 200, NULL, NULL, NULL, 0, 0, 0, ?, ?, ?)", id, title, state, created, created);
        // INSERT OR IGNORE lets songs share an artist; the second song for a1 leaves the existing
        // artist row as it is.
        write("INSERT OR IGNORE INTO artist (id, name, createDate, lastUpdateTime) VALUES (?, ?, ?, 0)", artistId, "Artist " + artistId, created);
        // Links the song to its artist, so each row shows "Artist <id>" after the title.
        write("INSERT INTO song_artist_map VALUES (?, ?, 0)", id, artistId);
    }

    @Before
    public void seed() throws InterruptedException {
        // Creation dates 1, 2 and 3 set the default order, newest first: Gamma, Beta, Alpha.
        song("s1", "Alpha", "a1", 1, 0);
        song("s2", "Beta", "a2", 2, 3);
        song("s3", "Gamma", "a1", 3, 0);
        write("INSERT INTO album VALUES ('al1', 'First Album', 2020, NULL, 2, 400, 0, 0)");
        // Map positions put Gamma (0) before Alpha (1); that is the order the album screen shows.
        write("INSERT INTO song_album_map VALUES ('s3', 'al1', 0)");
        write("INSERT INTO song_album_map VALUES ('s1', 'al1', 1)");
        write("INSERT INTO playlist (id, name, createDate, lastUpdateTime) VALUES ('p1', 'Mix', 0, 0)");
        // Beta is inserted first but at position 1, so the playlist screen shows Alpha first only
        // if it sorts by position.
        write("INSERT INTO playlist_song_map (playlistId, songId, position) VALUES ('p1', 's2', 1)");
        write("INSERT INTO playlist_song_map (playlistId, songId, position) VALUES ('p1', 's1', 0)");
    }

    /**
     * Builds a new activity on every call, and drains the looper so the selected tab's fragment is
     * current before list() casts it.
     */
    private RecyclerView open(int tab) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
        ShadowLooper.idleMainLooper();
        return list();
    }

    private RecyclerView list() {
        return ((base.RecyclerViewFragment) activity.getCurrentFragment()).getRecyclerView();
    }

    /** The texts of the list's rows, one string per row, after a layout. */
    static List<String> rows(RecyclerView list) {
        // A tall fixed layout makes the list create child views for its rows; rows below 4000
        // pixels would get no child and be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            // A row's texts are joined with spaces and trimmed, so title Gamma and artist Artist
            // a1 give "Gamma Artist a1".
            rows.add(text.toString().trim());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder text) {
        // Only VISIBLE TextViews count, so hidden labels never enter the expected strings.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void waitForRows(RecyclerView list, String... expected) throws InterruptedException {
        // Compares the whole list, so an extra or a missing row also keeps it waiting.
        waitFor(() -> rows(list).equals(Arrays.asList(expected)));
    }

    /** Waits for the rows of the screen that navigation opened. */
    private void waitForScreen(String... expected) throws InterruptedException {
        // list() is read again on each check because navigation replaces the fragment and its
        // RecyclerView.
        waitFor(() -> rows(list()).equals(Arrays.asList(expected)));
    }

    /** Opens the song row's actions and picks one. */
    private AlertDialog songAction(RecyclerView list, int row, int action) {
        // row is a child index, not an adapter position. action is the index in the more menu, and
        // the dialog that choice opens is returned.
        list.getChildAt(row).findViewById(R.id.btn_more_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void songsTabListsTheSongsUnderItsHeaderAndTheOrderToggles() throws InterruptedException {
        RecyclerView list = open(R.id.songsFragment);
        // The header row names the sort and counts the songs; the songs follow newest first.
        waitForRows(list, "Date added 3 songs", "Gamma Artist a1", "Beta Artist a2", "Alpha Artist a1");
        // The load-state view is hidden once rows are present.
        assertEquals(View.GONE, ((LibraryListFragment) activity.getCurrentFragment()).binding.loadStateBinding.getRoot().getVisibility());
        // Tapping a song plays the list from it.
        list.getChildAt(2).performClick();
        // Child 2 is Beta, so playback starts at s2.
        ShadowLooper.idleMainLooper();
        assertEquals("s2", playback.MediaSessionHolder.session.getController().getCurrentMediaItem().mediaId);
        // The header's shuffle plays the list with the session's shuffle on.
        list.getChildAt(0).findViewById(R.id.btn_shuffle).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(playback.MediaSessionHolder.session.getController().getShuffleModeEnabled());
        SortOrderImageView order = list.getChildAt(0).findViewById(R.id.sort_order);
        // One click switches to ascending, which puts the list oldest first.
        order.performClick();
        assertTrue(order.isAscending());
        waitForRows(list, "Date added 3 songs", "Alpha Artist a1", "Beta Artist a2", "Gamma Artist a1");
        // The list follows the database.
        song("s4", "Delta", "a2", 4, 0);
        // s4, dated 4, comes last in ascending order, and the header count rises to 4.
        waitForRows(list, "Date added 4 songs", "Alpha Artist a1", "Beta Artist a2", "Gamma Artist a1", "Delta Artist a2");
        // Re-selecting the tab scrolls the list to the top.
        list.scrollToPosition(4);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.songsFragment);
        ShadowLooper.idleMainLooper();
        // Re-selecting the current tab while scrolled to 4 must return to the top; rows(list) lays
        // the list out so the first child's position can be read.
        rows(list);
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    @Test
    public void anAlbumAndAnArtistOpenTheirSongs() throws InterruptedException {
        RecyclerView list = open(R.id.albumsFragment);
        // Only the start of the album row is fixed here: its name.
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("First Album"));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The album screen lists its songs by map position, Gamma then Alpha.
        waitForScreen("Gamma Artist a1", "Alpha Artist a1");

        RecyclerView artists = open(R.id.artistsFragment);
        // Artists show a2 then a1, so child 1 is a1, whose songs are Gamma and Alpha.
        waitForRows(artists, "Artist a2", "Artist a1");
        artists.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        waitForScreen("Gamma Artist a1", "Alpha Artist a1");
    }

    @Test
    public void aPlaylistShowsItsSongsInPositionOrderAndASongIsAddedThroughTheChooseDialog() throws InterruptedException {
        RecyclerView list = open(R.id.playlistsFragment);
        // The playlist row shows its name and the count of its 2 mapped songs.
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).contains("Mix") && rows(list).get(0).contains("2 songs"));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // A playlist header row, then the songs in position order: Alpha at 0 before Beta at 1.
        waitForScreen("Mix", "Alpha Artist a1", "Beta Artist a2");
        RecyclerView songs = list();

        // Add to playlist, from a song row's actions: the song goes to the end.
        AlertDialog choose = songAction(songs, 1, 3);
        // The choose dialog lists the playlists, and Mix is the only one.
        RecyclerView playlists = choose.findViewById(R.id.recycler_view);
        waitFor(() -> rows(playlists).size() == 1);
        playlists.getChildAt(0).performClick();
        // Row 1 is Alpha, and it is added at the end, so Alpha now appears twice.
        waitForRows(songs, "Mix", "Alpha Artist a1", "Beta Artist a2", "Alpha Artist a1");

        // Or to a new playlist named in the text dialog.
        choose = songAction(songs, 2, 3);
        // create_playlist opens a second dialog to name the playlist, which becomes the latest
        // dialog.
        choose.findViewById(R.id.create_playlist).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) name.findViewById(R.id.text_input)).getEditText().setText("Road");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Row 2 is Beta, so the new playlist Road must hold s2; this is checked in the database
        // because no open screen shows it.
        waitFor(() -> "s2".equals(query("SELECT songId FROM playlist_song_map JOIN playlist ON playlist.id = playlistId WHERE name = 'Road'")));
    }

    @Test
    public void editSongShowsTheEmptyTitleErrorAndOkSaves() throws InterruptedException {
        RecyclerView list = open(R.id.songsFragment);
        // The header row plus the three seeded songs make 4 rows.
        waitFor(() -> rows(list).size() == 4);
        // Row 1 is Gamma, the newest song; action 0 opens the edit dialog filled with its title
        // and artist.
        AlertDialog edit = songAction(list, 1, 0);
        TextInputLayout title = edit.findViewById(R.id.song_title);
        TextInputLayout artist = edit.findViewById(R.id.song_artist);
        assertEquals("Gamma", title.getEditText().getText().toString());
        assertEquals("Artist a1", artist.getEditText().getText().toString());
        // The error is set as the text changes, before OK is pressed, and valid text clears it.
        title.getEditText().setText("");
        assertEquals(activity.getString(R.string.error_song_title_empty), title.getError());
        title.getEditText().setText("Omega");
        assertNull(title.getError());
        artist.getEditText().setText("");
        assertEquals(activity.getString(R.string.error_song_artist_empty), artist.getError());
        // A comma-separated artist field names two artists, and the row shows them in the order
        // typed.
        artist.getEditText().setText("New One, Artist a2");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list).get(1).equals("Omega New One, Artist a2"));
    }

    @Test
    public void songDetailsShowTheFormatRow() throws InterruptedException {
        // The format row for s3 must exist before the screen opens. The dialog formats its values
        // as checked below: 160000 as 160 Kbps, 48000 as 48000 Hz, 2048 as 2.0 kB, and -7.5 as
        // -7.5 dB.
        write("INSERT INTO format VALUES ('s3', 251, 'audio/webm', 'opus', 160000, 48000, 2048, -7.5)");
        RecyclerView list = open(R.id.songsFragment);
        waitFor(() -> rows(list).size() == 4);
        AlertDialog details = songAction(list, 1, 1);
        // The format loads in the background, so the other texts are collected only once the itag
        // shows.
        waitFor(() -> "251".equals(((TextView) details.findViewById(R.id.itag)).getText().toString()));
        StringBuilder text = new StringBuilder();
        // Walks from the dialog's root view, so every visible text in it is collected.
        texts(details.findViewById(R.id.song_title).getRootView(), text);
        for (String shown : new String[]{"Gamma", "Artist a1", "s3", "audio/webm", "opus", "160 Kbps", "48000 Hz", "-7.5 dB", "2.0 kB"}) {
            assertTrue(shown + " in " + text, text.toString().contains(shown));
        }
    }

    @Test
    public void editedLyricsAreSaved() throws InterruptedException {
        write("INSERT INTO lyrics VALUES ('s3', 'old words')");
        RecyclerView list = open(R.id.songsFragment);
        waitFor(() -> rows(list).size() == 4);
        AlertDialog lyrics = songAction(list, 1, 2);
        EditText field = ((TextInputLayout) lyrics.findViewById(R.id.textField)).getEditText();
        // Waiting for the stored lyrics to fill the field first makes sure the edit replaces them.
        waitFor(() -> field.getText().toString().equals("old words"));
        field.setText("new words");
        lyrics.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "new words".equals(query("SELECT lyrics FROM lyrics WHERE id = 's3'")));
    }

    @Test
    public void searchListsTheMatchingSongsByTextAndByVoice() throws InterruptedException {
        // The local search is opened from the toolbar action, not from a tab.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.localSearchFragment, 0);
        ShadowLooper.idleMainLooper();
        LocalSearchFragment search = (LocalSearchFragment) activity.getCurrentFragment();
        LocalSearchBinding binding = (LocalSearchBinding) search.getBinding();
        // Matching is by substring: "amm" finds Gamma.
        binding.searchInput.setText("amm");
        waitForRows(binding.recyclerView, "Gamma Artist a1");
        // An artist's name matches too.
        binding.searchInput.setText("a2");
        waitForRows(binding.recyclerView, "Beta Artist a2");
        // An empty query shows no rows at all, not the whole library.
        binding.searchInput.setText("");
        waitForRows(binding.recyclerView);

        // The voice button starts an activity for result; the test answers it with a
        // speech-results extra holding "alpha".
        binding.btnVoiceSearch.performClick();
        Intent asked = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(Arrays.asList("alpha")));
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
        // The first spoken result becomes the query text and is searched like typed text.
        ShadowLooper.idleMainLooper();
        assertEquals("alpha", binding.searchInput.getText().toString());
        waitForRows(binding.recyclerView, "Alpha Artist a1");
    }
}
