/*
 * Runs the lyrics search flow in a real MainActivity against a local LyricsServer, whose URL is
 * written into the lyrics-server preference before each activity starts. Helpers show the search
 * form, press OK, wait for the chooser's list to load, and poll the lyrics table of MusicDatabase.
 * Loading and saving finish off the main thread, so these helpers alternate sleeps with
 * main-looper idling. The tests check which candidates are listed, what a tap saves and what the
 * player sheet shows.
 */
package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.flow.SharedUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;
import com.torsanix.music.ui.fragments.PlayerFragment;

import java.time.LocalDateTime;

import java.util.Arrays;
import java.util.Collections;

import model.ArtistEntity;
import model.SongEntity;
import model.SongWithAlbum;

import models.MediaMetadata;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import servers.lyrics.LyricsServer;

import viewmodels.PlayerViewModel;

@RunWith(RobolectricTestRunner.class)
public class LyricsDialogsTest {
    /**
     * Started once for the class and stopped after its last test, so every test talks to the same
     * server.
     */
    private static LyricsServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @BeforeClass
    public static void startServer() {
        server = new LyricsServer(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() {
        // commit writes synchronously, so the activity built next already sees the server URL.
        SharedUtils.getAppPreferences(context).edit().putString(context.getString(R.string.pref_lyrics_server), server.getUrl()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MediaMetadata song(String id, String title, String artist, int duration) {
        return new MediaMetadata(id, title, Arrays.asList(new MediaMetadata.Artist(artist)), duration);
    }

    private AlertDialog showSearch(MediaMetadata metadata) {
        LyricsSearchDialog dialog = new LyricsSearchDialog();
        Bundle args = new Bundle();
        args.putParcelable("media_metadata", metadata);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        // Once idling has run the show transaction, the form is the newest dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String field(AlertDialog form, int id) {
        return ((TextInputLayout) form.findViewById(id)).getEditText().getText().toString();
    }

    /** OK on the form; returns the candidates dialog once its list is loaded. */
    private ChooseLyricsDialog ok(AlertDialog form) throws InterruptedException {
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(form.isShowing());
        // The last matching fragment wins, so a chooser left open by an earlier search in the same
        // test is passed over.
        ChooseLyricsDialog choose = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChooseLyricsDialog) {
                choose = (ChooseLyricsDialog) fragment;
            }
        }
        // Waits while the progress indicator is visible, up to 200 × 50 ms = 10 s, idling the main
        // looper each round so results posted back are applied.
        for (int i = 0; i < 200 && choose.binding.progressIndicator.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, choose.binding.progressIndicator.getVisibility());
        return choose;
    }

    private static View row(ChooseLyricsDialog choose, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // only ask for rows already bound.
        return choose.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls for up to 10 s because the save runs off the main thread; null means nothing was saved
     * for the id in that time.
     */
    private String savedLyrics(String id) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            try (Cursor cursor = MusicDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                    .query("SELECT lyrics FROM lyrics WHERE id = ?", new Object[]{id})) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private int savedCount() {
        try (Cursor cursor = MusicDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM lyrics")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * A song plays; Search lyrics from its actions shows title and artist in their own fields, OK lists the
     * server's candidates, a tap saves one, and the player sheet shows it.
     */
    @Test
    public void searchFromThePlayerChooseSaveAndShow() throws InterruptedException {
        // Plays one song with a single artist, opens the player sheet from the mini player and
        // then its actions list, where Search lyrics is the fifth entry, at position 4.
        LocalDateTime now = LocalDateTime.now();
        PlayerViewModel.playSongs(Collections.singletonList(new SongWithAlbum(new SongEntity("song-1", "Harbour Lights", 215, null, null, null, false, 0L, false, 0, now, now),
                Collections.singletonList(new ArtistEntity("a1", "Nora Vale", null, null, null, now, now)), null, null)), 0);
        ShadowLooper.idleMainLooper();
        ((ViewGroup) activity.findViewById(R.id.mini_player)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PlayerFragment sheet = (PlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("player");
        sheet.player.cardViewContainer.performClick();
        sheet.queue.moreButton.performClick();
        ShadowLooper.idleMainLooper();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Search lyrics", ((TextView) actions.getChildAt(4)).getText().toString());
        actions.performItemClick(actions.getChildAt(4), 4, 4);
        ShadowLooper.idleMainLooper();

        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Harbour Lights", field(form, R.id.song_title));
        assertEquals("Nora Vale", field(form, R.id.song_artist));
        ChooseLyricsDialog choose = ok(form);
        // The server offers two candidates for this song: the first, from LineSync, is synced and
        // the second is not.
        assertEquals(2, choose.adapter.getItemCount());
        assertEquals("LineSync", ((TextView) row(choose, 0).findViewById(R.id.provider)).getText().toString());
        assertEquals(View.VISIBLE, row(choose, 0).findViewById(R.id.synced).getVisibility());
        assertEquals(View.GONE, row(choose, 1).findViewById(R.id.synced).getVisibility());

        // Tapping the unsynced second row dismisses the chooser and saves its text under song-1.
        // The loop then waits up to 10 s for the player to swap the cover for the lyrics view.
        row(choose, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(choose.getDialog() != null && choose.getDialog().isShowing());
        String saved = savedLyrics("song-1");
        assertTrue(saved.startsWith("The harbour lights are coming on\n"));
        for (int i = 0; i < 200 && sheet.player.lyricsView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, sheet.player.coverImage.getVisibility());
        assertEquals(saved, sheet.player.lyricsView.getText().toString());
        // Lyrics off again: the preference would outlast the test.
        sheet.player.cardViewContainer.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** No candidate leaves the list empty; an edited title finds another song's; a metadata without id saves nothing. */
    @Test
    public void candidateCases() throws InterruptedException {
        ChooseLyricsDialog none = ok(showSearch(song("song-2", "Unknown Song", "Nobody", 100)));
        assertEquals(0, none.adapter.getItemCount());
        none.dismiss();

        // With a null id the search still lists a candidate, but the tap saves nothing, as the
        // final count of one saved row shows.
        ChooseLyricsDialog noId = ok(showSearch(song(null, "Static Summer", "The Tidelines", 178)));
        assertEquals(1, noId.adapter.getItemCount());
        row(noId, 0).performClick();

        AlertDialog form = showSearch(song("song-3", "Night Bus", "Nora Vale", 232));
        ((TextInputLayout) form.findViewById(R.id.song_title)).getEditText().setText("Driftwood");
        ChooseLyricsDialog edited = ok(form);
        assertEquals(2, edited.adapter.getItemCount());
        row(edited, 0).performClick();
        assertTrue(savedLyrics("song-3").startsWith("[00:09.00] Driftwood"));
        assertEquals(1, savedCount());
    }
}
