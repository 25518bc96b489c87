package com.torsanix.music.ui.fragments.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;

/**
 * A song's actions: edit song, details, edit lyrics, add to playlist. Each opens its dialog with
 * the song's id, title and artists as arguments.
 */
public final class SongMenu {
    public static final String SONG_ID = "song_id";
    public static final String SONG_TITLE = "song_title";
    public static final String ARTISTS = "artists";

    private SongMenu() {
    }

    public static void show(FragmentActivity activity, String songId, String title, String artists) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setItems(R.array.song_actions, (dialog, which) -> {
                    DialogFragment action = which == 0 ? new EditSongDialog() : which == 1 ? new SongDetailsDialog() : which == 2 ? new EditLyricsDialog() : new ChoosePlaylistDialog();
                    Bundle args = new Bundle();
                    args.putString(SONG_ID, songId);
                    args.putString(SONG_TITLE, title);
                    args.putString(ARTISTS, artists);
                    action.setArguments(args);
                    action.show(activity.getSupportFragmentManager(), null);
                })
                .show();
    }
}
