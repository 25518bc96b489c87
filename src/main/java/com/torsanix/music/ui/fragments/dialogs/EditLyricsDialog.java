/*
 * Loads a song's saved lyrics into an editable field and, on OK, saves the field's text for that
 * song. The saved value is read through a Flow turned into LiveData. Only the first emission is
 * used, so later database changes cannot overwrite text the user is typing. The save is launched
 * in GlobalScope, so it is not tied to the dialog and keeps running after the dialog closes.
 */
package com.torsanix.music.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.db.query.LyricsDao;
import app.ui.binding.AbstractInputBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import model.LyricsEntity;

/**
 * Shows the song's saved lyrics in a text field (dialog_edit_lyrics); OK saves the edited text.
 */
public final class EditLyricsDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String songId = requireArguments().getString(SongMenu.SONG_ID);
        AbstractInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_edit_lyrics, null, false);
        EditText text = binding.inputLayout.getEditText();
        LyricsDao dao = MusicDatabase.getInstance(requireContext()).getLyricsDao();
        // Flow is converted to LiveData so it can be observed with this dialog's lifecycle.
        LiveData<LyricsEntity> saved = FlowLiveDataConversions.asLiveData(dao.observeById(songId));
        saved.observe(this, lyrics -> {
            // Only the first value fills the field, so the user's edit is kept.
            saved.removeObservers(this);
            // With no saved lyrics the first value is null, and the field is left empty.
            if (lyrics != null) {
                text.setText(lyrics.lyrics);
            }
        });
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.edit_lyrics)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The entity pairs the song id with whatever the field holds, so an empty
                    // field stores empty lyrics.
                    LyricsEntity lyrics = new LyricsEntity(songId, text.getText().toString());
                    // GlobalScope lets the upsert finish even though the dialog is dismissed as
                    // soon as OK is pressed.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> dao.upsert(lyrics, continuation));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
