/*
 * Lets the user add one song, whose id comes from the SongMenu.SONG_ID argument, to a playlist.
 * The dialog lists all playlists live from the database. Tapping one queues the insert on the
 * database's query executor and closes the dialog. The create button instead opens a separate name
 * dialog, and its OK creates the playlist and then adds the song. Every write runs on the
 * executor, so none blocks the main thread.
 */
package com.torsanix.music.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.playlist.PlaylistItem;
import app.ui.binding.AbstractPlaylistItemBinding;
import app.ui.binding.AbstractRecyclerBinding;
import app.ui.binding.DialogSingleTextInputBinding;

import base.BindingListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import dao.PlaylistDao;

import java.util.concurrent.Executor;

/**
 * Adds a song at the end of a playlist chosen from the list (dialog_choose_playlist), or of a new
 * playlist named in dialog_single_text_input.
 */
public final class ChoosePlaylistDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String songId = requireArguments().getString(SongMenu.SONG_ID);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        MusicDatabase database = MusicDatabase.getInstance(requireContext());
        // The dao and executor are captured by the click lambdas below, so those lambdas still
        // work after this fragment is dismissed.
        PlaylistDao dao = database.getPlaylistDao();
        Executor executor = database.getQueryExecutor();
        AbstractRecyclerBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_playlist, null, false);
        BindingListAdapter<PlaylistItem, AbstractPlaylistItemBinding> adapter = new BindingListAdapter<>(R.layout.item_playlist, (row, item, position) -> {
            row.setItem(item);
            row.getRoot().setOnClickListener(v -> {
                // Runs off the main thread. The dialog closes at once without waiting for the
                // insert to finish.
                executor.execute(() -> dao.addToPlaylist(item.track.id, songId));
                dismiss();
            });
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // Observing with this fragment as lifecycle owner stops updates once the dialog is gone.
        FlowLiveDataConversions.asLiveData(dao.getAllPlaylists()).observe(this, adapter::submit);
        binding.createPlaylist.setOnClickListener(v -> {
            // Inflated fresh on each click, so every name dialog starts with an empty field.
            DialogSingleTextInputBinding input = DialogSingleTextInputBinding.inflate(inflater);
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.create_playlist)
                    .setView(input.getRoot())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        String name = input.inputLayout.getEditText().getText().toString();
                        // Creating and adding run in one task, so the add always sees the
                        // playlist; the value createPlaylist returns is passed as the playlist
                        // argument.
                        executor.execute(() -> dao.addToPlaylist(dao.createPlaylist(name), songId));
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // The chooser closes right after the name dialog is shown. The name dialog stands on
            // its own, and its OK handler holds only captured locals, not this fragment.
            dismiss();
        });
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.add_to_playlist)
                .setView(binding.getRoot())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
