package app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.flow.AppUtils2;

import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;
import com.torsanix.music.ui.activities.MainActivity;

import java.util.Arrays;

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

@RunWith(RobolectricTestRunner.class)
public class LyricsDialogsTest {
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
        AppUtils2.getAppPreferences(context).edit().putString(context.getString(R.string.pref_lyrics_server), server.getUrl()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeDatabase() {
        if (MusicDatabase.instance != null) {
            MusicDatabase.instance.close();
            MusicDatabase.instance = null;
        }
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
        ChooseLyricsDialog choose = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChooseLyricsDialog) {
                choose = (ChooseLyricsDialog) fragment;
            }
        }
        for (int i = 0; i < 200 && choose.binding.progressIndicator.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, choose.binding.progressIndicator.getVisibility());
        return choose;
    }

    private static View row(ChooseLyricsDialog choose, int position) {
        return choose.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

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

    /** E1: the form shows title and artist in their own fields, OK lists the server's candidates, a tap saves one. */
    @Test
    public void searchChooseAndSave() throws InterruptedException {
        AlertDialog form = showSearch(song("song-1", "Harbour Lights", "Nora Vale", 215));
        assertEquals("Harbour Lights", field(form, R.id.song_title));
        assertEquals("Nora Vale", field(form, R.id.song_artist));

        ChooseLyricsDialog choose = ok(form);
        assertEquals(2, choose.adapter.getItemCount());
        assertEquals("LineSync", ((TextView) row(choose, 0).findViewById(R.id.provider)).getText().toString());
        assertEquals(View.VISIBLE, row(choose, 0).findViewById(R.id.synced).getVisibility());
        assertEquals(View.GONE, row(choose, 1).findViewById(R.id.synced).getVisibility());

        row(choose, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(choose.getDialog() != null && choose.getDialog().isShowing());
        assertTrue(savedLyrics("song-1").startsWith("The harbour lights are coming on\n"));
    }

    /** No candidate leaves the list empty; an edited title finds another song's; a metadata without id saves nothing. */
    @Test
    public void candidateCases() throws InterruptedException {
        ChooseLyricsDialog none = ok(showSearch(song("song-2", "Unknown Song", "Nobody", 100)));
        assertEquals(0, none.adapter.getItemCount());
        none.dismiss();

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
