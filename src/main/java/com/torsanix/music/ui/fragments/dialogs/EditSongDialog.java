/*
 * Lets the user edit a song's title and its comma-separated artists, both prefilled from the
 * arguments SongMenu passes. Two text watchers, each built with this fragment, react to edits in
 * their fields. On OK the artist text is split into trimmed, non-blank names. The song is updated
 * on the database executor only when both the title and the name list are non-empty.
 */
package com.torsanix.music.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.TextInputBaseBinding;
import app.ui.dialogs.ArtistTextWatcher;
import app.ui.dialogs.TitleTextWatcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a song's title and artists (dialog_edit_song); an emptied field shows its error.
 */
public final class EditSongDialog extends DialogFragment {
    /**
     * Kept in a public field so the text watchers, which are given this fragment, can reach the
     * input layouts.
     */
    public TextInputBaseBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_edit_song, null, false);
        EditText title = binding.titleLayout.getEditText();
        EditText artists = binding.artistLayout.getEditText();
        // The fields are filled before the watchers are attached, so the initial text does not
        // trigger them.
        title.setText(args.getString(SongMenu.SONG_TITLE));
        artists.setText(args.getString(SongMenu.ARTISTS));
        title.addTextChangedListener(new TitleTextWatcher(this));
        artists.addTextChangedListener(new ArtistTextWatcher(this));
        MusicDatabase database = MusicDatabase.getInstance(requireContext());
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.edit_song)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String newTitle = title.getText().toString();
                    List<String> names = new ArrayList<>();
                    // Splits on commas and drops blank pieces. For example, "A, ,B " gives [A, B],
                    // and ", ," gives an empty list, which blocks the update.
                    for (String name : artists.getText().toString().split(",")) {
                        if (!name.trim().isEmpty()) {
                            names.add(name.trim());
                        }
                    }
                    // The title is checked as typed, without trimming; when either check fails, OK
                    // closes the dialog without any write.
                    if (!newTitle.isEmpty() && !names.isEmpty()) {
                        // The update runs on the query executor, off the main thread, keyed by the
                        // song id argument.
                        database.getQueryExecutor().execute(() -> database.getSongDao().updateSong(args.getString(SongMenu.SONG_ID), newTitle, names));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
