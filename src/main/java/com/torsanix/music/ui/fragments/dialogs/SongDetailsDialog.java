/*
 * Shows a song's title, artists and id from the arguments, then fills in stream format fields from
 * the format table as the query delivers them. Only the first row of each emission is shown. An
 * empty result leaves the format fields as they are, so a song with no saved format shows only the
 * argument fields. Nullable sample rate and loudness clear their views instead of showing a unit
 * alone.
 */
package com.torsanix.music.ui.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.FlowLiveDataConversions;

import app.ui.binding.FormatInfoBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;
import com.torsanix.music.db.MusicDatabase;

import model.FormatEntity;

/**
 * The song's title, artists and id, and its stream format from the format table (dialog_song_details).
 */
public final class SongDetailsDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        FormatInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_song_details, null, false);
        binding.songTitle.setText(args.getString(SongMenu.SONG_TITLE));
        binding.songArtist.setText(args.getString(SongMenu.ARTISTS));
        binding.mediaId.setText(args.getString(SongMenu.SONG_ID));
        FlowLiveDataConversions.asLiveData(MusicDatabase.getInstance(requireContext()).getFormatDao().getFormat(args.getString(SongMenu.SONG_ID))).observe(this, formats -> {
            // The query yields a list; an empty list means no format is stored for this id.
            if (formats.isEmpty()) {
                return;
            }
            FormatEntity format = formats.get(0);
            binding.itag.setText(String.valueOf(format.itag));
            binding.mimeType.setText(format.mimeType);
            binding.codecs.setText(format.codecs);
            // Divides by 1000 for display; for example, 128000 shows as "128 Kbps".
            binding.bitrate.setText(format.bitrate / 1000 + " Kbps");
            // Null gives null text, which leaves the view empty rather than showing " Hz".
            binding.sampleRate.setText(format.sampleRate != null ? format.sampleRate + " Hz" : null);
            binding.loudness.setText(format.loudnessDb != null ? format.loudnessDb + " dB" : null);
            // Formats the byte count in short form for the current locale, such as a few MB.
            binding.fileSize.setText(Formatter.formatShortFileSize(requireContext(), format.contentLength));
        });
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.song_details)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
