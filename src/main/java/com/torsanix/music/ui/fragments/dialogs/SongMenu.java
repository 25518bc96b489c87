/*
 * Builds a song's action dialog from the R.array.song_actions strings. When the playing song's
 * metadata is given, it appends a lyrics-search entry. The tapped position picks the dialog to
 * open. Every action except search gets the same three string arguments, and the dialogs read them
 * back through the constants declared here. Search instead receives the MediaMetadata as a
 * parcelable. Only static methods are used.
 */
package com.torsanix.music.ui.fragments.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;

import app.ui.dialogs.LyricsSearchDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.MediaMetadata;

/**
 * A song's actions: edit song, details, edit lyrics, add to playlist (and, for the playing song, search
 * lyrics). Each opens its dialog with the song's id, title and artists as arguments.
 */
public final class SongMenu {
    /**
     * Argument keys shared with EditSongDialog, SongDetailsDialog, EditLyricsDialog and
     * ChoosePlaylistDialog; changing one changes what those dialogs read.
     */
    public static final String SONG_ID = "song_id";
    public static final String SONG_TITLE = "song_title";
    public static final String ARTISTS = "artists";

    private SongMenu() {
    }

    /**
     * Without playing metadata, the menu has no search entry.
     */
    public static void show(FragmentActivity activity, String songId, String title, String artists) {
        show(activity, songId, title, artists, null);
    }

    /** With the playing song's metadata, the actions end with Search lyrics, which opens LyricsSearchDialog. */
    public static void show(FragmentActivity activity, String songId, String title, String artists, MediaMetadata playing) {
        // Wrapped in an ArrayList because the fixed-size list from Arrays.asList cannot take the
        // extra entry.
        List<String> actions = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.song_actions)));
        if (playing != null) {
            actions.add(activity.getString(R.string.dialog_title_search_lyrics));
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setItems(actions.toArray(new String[0]), (dialog, which) -> {
                    // Position 4 opens lyrics search; on that path the song id, title and artists
                    // are not passed.
                    if (which == 4) {
                        LyricsSearchDialog search = new LyricsSearchDialog();
                        Bundle args = new Bundle();
                        args.putParcelable("media_metadata", playing);
                        search.setArguments(args);
                        search.show(activity.getSupportFragmentManager(), null);
                        return;
                    }
                    // Positions 0, 1 and 2 pick edit, details and lyrics; any other position opens
                    // the playlist chooser.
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
