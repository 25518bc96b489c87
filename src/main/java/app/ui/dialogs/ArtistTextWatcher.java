/*
 * Shows an error under the artist field of the song edit dialog while that field is empty, and
 * clears it once it has any character. Only onTextChanged does work; the other two callbacks are
 * empty. The dialog's binding must already be set, or the first text change throws.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;
import com.torsanix.music.ui.fragments.dialogs.EditSongDialog;

import app.ui.binding.TextInputBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistTextWatcher implements TextWatcher {

    public final EditSongDialog dialog;

    public ArtistTextWatcher(EditSongDialog dialog) {
        this.dialog = dialog;
    }

    public final void afterTextChanged(Editable text) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String error = null;
        TextInputBaseBinding textInputBaseBinding = this.dialog.binding;
        if (textInputBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null text counts as empty. Text made only of spaces has a length, so it clears the
        // error.
        boolean isEmpty = true;
        if (text != null) {
            if (text.length() != 0) {
                isEmpty = false;
            }
        }
        TextInputLayout textInputLayout = textInputBaseBinding.artistLayout;
        if (isEmpty) {
            error = this.dialog.getString(R.string.error_song_artist_empty);
        }
        // Passing null removes any error shown before, so the layout always matches the current
        // text.
        textInputLayout.setError(error);
    }
}
