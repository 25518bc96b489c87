/*
 * Dialog fragment that lets the user edit a song's title and artists before a lyrics search.
 * onCreate reads an optional MediaMetadata parcelable from the arguments. onCreateDialog inflates
 * the input layout, stores the binding, fills both fields from that metadata and builds an
 * OK/Cancel dialog. The OK button's DialogClickListener reads metadata and binding straight from
 * this fragment's public fields, so their meaning must stay as it is. With no metadata, both
 * fields start empty.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.SongInputBaseBinding;

import kotlin.collections.CollectionsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import models.MediaMetadata;

public final class LyricsSearchDialog extends AppCompatDialogFragment {
    /**
     * Null when there are no arguments or no "media_metadata" entry; readers here and in
     * DialogClickListener guard against that.
     */
    public MediaMetadata metadata;
    /**
     * Assigned in onCreateDialog and read back by DialogClickListener when OK is pressed.
     */
    public SongInputBaseBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        MediaMetadata metadata;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            metadata = args.getParcelable("media_metadata");
        } else {
            metadata = null;
        }
        this.metadata = metadata;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        SongInputBaseBinding songInputBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_search_lyrics, null, false);
        Intrinsics.checkNotNullExpressionValue(songInputBaseBinding, "inflate(layoutInflater)");
        binding = songInputBaseBinding;
        EditText titleEdit = songInputBaseBinding.titleLayout.getEditText();
        // The empty string is the fallback when the metadata or its title is null.
        String title = "";
        // titleLayout is prefilled with the title and artistLayout with the artists;
        // DialogClickListener reads them back in the same pairing.
        if (titleEdit != null) {
            MediaMetadata currentMetadata = this.metadata;
            String metadataTitle = null;
            if (currentMetadata != null) {
                metadataTitle = currentMetadata.title;
            }
            if (metadataTitle != null) {
                title = metadataTitle;
            }
            titleEdit.setText(title);
        }
        SongInputBaseBinding songInputBaseBinding2 = this.binding;
        // The artists field has the same empty fallback, for example when the metadata has no
        // artist list.
        String artists = "";
        // Always true here, since binding was just set to a checked non-null value; the else
        // branch throws UninitializedPropertyAccessException.
        if (songInputBaseBinding2 != null) {
            EditText artistEdit = songInputBaseBinding2.artistLayout.getEditText();
            if (artistEdit != null) {
                MediaMetadata currentMetadata2 = this.metadata;
                String artistNames = null;
                if (currentMetadata2 != null) {
                    List<MediaMetadata.Artist> artistList = currentMetadata2.artists;
                    if (artistList != null) {
                        // Artist names come from ArtistNameMapper; a null artist entry throws.
                        artistNames = CollectionsKt.joinToString(artistList, ", ", "", "", -1, "...", ArtistNameMapper.INSTANCE);
                    }
                }
                // A limit of -1 turns off truncation, so the "..." marker never appears; two
                // artists A and B give "A, B".
                if (artistNames != null) {
                    artists = artistNames;
                }
                artistEdit.setText(artists);
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog);
            builder.setTitle(R.string.dialog_title_search_lyrics);
            SongInputBaseBinding songInputBaseBinding3 = this.binding;
            if (songInputBaseBinding3 != null) {
                // OK carries a type-0 DialogClickListener, which opens ChooseLyricsDialog and
                // dismisses this dialog; Cancel only dismisses.
                return builder.setView(songInputBaseBinding3.getRoot()).setPositiveButton(android.R.string.ok, new DialogClickListener(0, this)).setNegativeButton(android.R.string.cancel, null).create();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
