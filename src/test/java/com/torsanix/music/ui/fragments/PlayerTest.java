/*
 * Drives the running app's player UI under Robolectric. Each test builds MainActivity and starts a
 * three-song list at its second entry, then checks the mini player, the full player sheet in
 * portrait and landscape, the queue and its shuffle toggle, the add-to-library button, and the
 * error and lyrics states. Every click is followed by ShadowLooper.idleMainLooper() so posted UI
 * updates run before the asserts, and waitFor adds real-time polling where one idle is not enough.
 * openSheet is the shared way into the sheet, while PlayerViewModel.playSongs, MediaSessionHolder
 * and MusicDatabase.getInstance are static entry points the tests read and write directly.
 */
package com.torsanix.music.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import binding.MiniPlayerBinding;
import model.ArtistEntity;
import model.SongEntity;
import model.SongWithAlbum;
import playback.MediaSessionHolder;
import viewmodels.PlayerViewModel;

/** The player, started as a user would: MainActivity, then a list of songs played from a tapped row. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity activity;

    /**
     * Gives each song one artist whose id is "a-" plus the song id and whose name is "Artist "
     * plus the song id, so "s2" yields the "Artist s2" the tests expect; both timestamps share a
     * single now value.
     */
    private static SongWithAlbum song(String id, String title, int seconds) {
        LocalDateTime now = LocalDateTime.now();
        SongEntity song = new SongEntity(id, title, seconds, null, null, null, false, 0L, false, 0, now, now);
        return new SongWithAlbum(song, Collections.singletonList(new ArtistEntity("a-" + id, "Artist " + id, null, null, null, now, now)), null, null);
    }

    /**
     * Durations are in seconds. 3723 is 3600 + 120 + 3, which the sheet must show as "1:02:03", so
     * the hour field of the duration format is exercised.
     */
    private static final List<SongWithAlbum> SONGS = Arrays.asList(song("s1", "First", 185), song("s2", "Second", 3723), song("s3", "Third", 60));

    @Before
    public void startWithSongTapped() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Index 1 starts playback at "Second". The idle before this call lets the activity finish
        // its setup, and the idle after it lets the mini player bind to the new song.
        PlayerViewModel.playSongs(SONGS, 1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void miniPlayerShowsTheSongAndPlayPausePausesAndPlays() {
        // The mini player container holds the inflated layout as its first child, and the data
        // binding library keeps the binding object in that view's R.id.dataBinding tag.
        View root = ((android.view.ViewGroup) activity.findViewById(R.id.mini_player)).getChildAt(0);
        MiniPlayerBinding mini = (MiniPlayerBinding) root.getTag(R.id.dataBinding);
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("Second", mini.titleView.getText().toString());
        assertEquals("Artist s2", mini.artistView.getText().toString());
        // Selected tracks the playing state: it is set right after playSongs, cleared by one click
        // and set again by a second click, each after an idle so the change reaches the button.
        assertTrue(mini.playPauseButton.isSelected());
        mini.playPauseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!mini.playPauseButton.isSelected());
        mini.playPauseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(mini.playPauseButton.isSelected());
    }

    /**
     * Tapping the mini player's root opens the sheet, and the fragment is then looked up by its
     * "player" tag. A null here would surface as a NullPointerException in the caller.
     */
    private PlayerFragment openSheet() {
        ((android.view.ViewGroup) activity.findViewById(R.id.mini_player)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("player");
    }

    private static String title(PlayerFragment sheet) {
        return sheet.player.titleText.getText().toString();
    }

    @Test
    public void sheetShowsTheSongAndItsButtonsMoveThroughTheQueueAndCycleRepeat() {
        PlayerFragment sheet = openSheet();
        assertEquals("Second", title(sheet));
        assertEquals("Artist s2", sheet.player.artistText.getText().toString());
        assertEquals("1:02:03", sheet.player.durationText.getText().toString());
        // From "Second", next goes to "Third" and previous returns to "Second", so the queue keeps
        // the list order.
        sheet.player.skipNextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Third", title(sheet));
        sheet.player.skipPreviousButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Second", title(sheet));
        // Each click moves the repeat mode one step, and the drawable level is read after each
        // click and its idle.
        int[] levels = new int[3];
        for (int i = 0; i < 3; i++) {
            sheet.player.repeatButton.performClick();
            ShadowLooper.idleMainLooper();
            levels[i] = sheet.player.repeatButton.getDrawable().getLevel();
        }
        // all, one, off
        assertEquals("[2, 1, 0]", Arrays.toString(levels));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void landscapeSheetIsThePlayerBarAndShowsTheSong() throws Exception {
        PlayerFragment sheet = openSheet();
        // The land qualifier makes the sheet inflate the landscape layout, and this line checks
        // which generated binding class it got.
        assertTrue(sheet.player instanceof app.ui.binding.PlayerBindingLandImpl);
        assertEquals("Second", title(sheet));
        sheet.player.skipNextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Third", title(sheet));
        // Lyrics on with none saved: the progress indicator shows while they are missing.
        sheet.player.cardViewContainer.performClick();
        // Uses waitFor rather than a single idle, and fails the test if the alpha has not reached
        // 1 within about five seconds.
        waitFor(() -> sheet.player.progressIndicator.getAlpha() == 1f);
    }

    @Test
    public void queueListsTheSongsATappedRowPlaysAndShuffleTogglesTheSession() {
        PlayerFragment sheet = openSheet();
        androidx.recyclerview.widget.RecyclerView list = sheet.queue.recyclerView;
        // All three songs are queued. The measure and layout pass makes the RecyclerView create
        // its view holders; without it, findViewHolderForAdapterPosition returns null.
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping row 0 switches playback to "First".
        assertEquals("First", title(sheet));

        sheet.queue.shuffleButton.performClick();
        ShadowLooper.idleMainLooper();
        // Each shuffle click flips the controller's shuffle mode between 1 and 0, and flips the
        // button's shuffleEnabled flag with it.
        assertEquals(1, MediaSessionHolder.mediaController.getShuffleMode());
        assertTrue(sheet.queue.shuffleButton.shuffleEnabled);
        sheet.queue.shuffleButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, MediaSessionHolder.mediaController.getShuffleMode());
        assertFalse(sheet.queue.shuffleButton.shuffleEnabled);
    }

    @Test
    public void addToLibraryInsertsThePlayingSong() {
        // The playing song's tag item, as AppUtils.getActiveSession hands it out, is what gets inserted.
        assertEquals("s2", ((models.SongItem) app.flow.AppUtils.INSTANCE.getActiveSession(MediaSessionHolder.session)).getId());
        PlayerFragment sheet = openSheet();
        // No idle follows the click, so the row has to be in the database by the time performClick
        // returns.
        sheet.queue.addToLibraryButton.performClick();
        androidx.sqlite.db.SupportSQLiteDatabase db = MusicDatabase.getInstance(activity).getOpenHelper().getReadableDatabase();
        // Joining through song_artist_map proves the artist link was written as well. A count of 1
        // means only the playing song went in.
        try (android.database.Cursor c = db.query("SELECT song.title, artist.name FROM song JOIN song_artist_map ON songId = song.id JOIN artist ON artist.id = artistId")) {
            assertTrue(c.moveToFirst());
            assertEquals("Second", c.getString(0));
            assertEquals("Artist s2", c.getString(1));
            assertEquals(1, c.getCount());
        }
    }

    /**
     * Polls up to 250 times, 20 ms apart, for about five seconds, idling the main looper on each
     * pass so posted results get applied. The final assert fails the test if the condition never
     * held.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void sheetRules() throws Exception {
        PlayerFragment sheet = openSheet();
        // This view model sits behind the sheet's binding, and its playbackState is set directly
        // to feed states to the sheet.
        PlayerViewModel viewModel = sheet.player.viewModel;
        // An error state shows the overlay and its text; skip-next is dimmed without the skip action.
        viewModel.playbackState.setValue(new models.PlaybackState(7, 0, 0, 1, "Source error", 0L));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, sheet.player.errorOverlay.getVisibility());
        assertEquals("Source error", sheet.player.errorText.getText().toString());
        assertEquals(0.5f, sheet.player.skipNextButton.getAlpha(), 0f);
        // A state with no error text and another action set hides the overlay and brings skip-next
        // back to full alpha.
        viewModel.playbackState.setValue(new models.PlaybackState(3, 0, 0, 0, null, 0x20L));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, sheet.player.errorOverlay.getVisibility());
        assertEquals(1f, sheet.player.skipNextButton.getAlpha(), 0f);

        // Lyrics on: without saved lyrics the cover gives way to the lyrics-mode image; with them LyricsView shows them.
        MusicDatabase.getInstance(activity).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO lyrics (id, lyrics) VALUES (?, ?)", new Object[]{"s3", "la la"});
        // Lyrics are saved only for s3, so turning lyrics on while "Second" plays shows the
        // no-lyrics state first.
        sheet.player.cardViewContainer.performClick();
        waitFor(() -> sheet.player.coverImage.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sheet.player.lyricsModeImage.getVisibility());
        assertEquals(View.GONE, sheet.player.lyricsView.getVisibility());
        assertEquals(1f, sheet.player.progressIndicator.getAlpha(), 0f);
        // Skipping to "Third" finds the saved lyrics: LyricsView shows them and the progress
        // indicator drops to alpha 0.
        sheet.player.skipNextButton.performClick();
        waitFor(() -> sheet.player.lyricsView.getVisibility() == View.VISIBLE);
        assertEquals("la la", sheet.player.lyricsView.getText().toString());
        assertEquals(0f, sheet.player.progressIndicator.getAlpha(), 0f);
    }
}
