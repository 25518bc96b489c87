package app.ui.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.ui.binding.SongInputBaseBinding;

import com.torsanix.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import models.MediaMetadata;

/**
 * type selects the handler and how owner is cast: 0 expects a LyricsSearchDialog, any other value
 * a BackupRestoreSettingsFragment; a mismatch throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment owner;
    public final int type;

    public DialogClickListener(int i, Fragment fragment) {
        this.type = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                LyricsSearchDialog lyricsSearchDialog = (LyricsSearchDialog) this.owner;
                int searchCode = LyricsSearchDialog.requestCode;
                Intrinsics.checkNotNullParameter(lyricsSearchDialog, "this$0");
                MediaMetadata metadata = lyricsSearchDialog.metadata;
                String str = metadata != null ? metadata.id : null;
                SongInputBaseBinding songInputBaseBinding = lyricsSearchDialog.binding;
                // binding is set in n0, so a click before the dialog is built throws.
                if (songInputBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText edit = songInputBaseBinding.titleLayout.getEditText();
                // With no EditText this sends the text "null", not an empty string.
                String valueOf = String.valueOf(edit != null ? edit.getText() : null);
                SongInputBaseBinding songInputBaseBinding2 = lyricsSearchDialog.binding;
                if (songInputBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText edit2 = songInputBaseBinding2.artistLayout.getEditText();
                String valueOf2 = String.valueOf(edit2 != null ? edit2.getText() : null);
                MediaMetadata metadata2 = lyricsSearchDialog.metadata;
                // -1 stands for no duration when there is no metadata.
                int i2 = metadata2 != null ? metadata2.duration : -1;
                ChooseLyricsDialog chooseLyricsDialog = new ChooseLyricsDialog();
                Pair<String, Object>[] pairs = new Pair[4];
                // Text from titleLayout goes out as "song_title" and from artistLayout as
                // "artists"; LyricsSearchDialog prefills them in the same pairing, so change both
                // together.
                pairs[0] = new Pair<>("media_id", str);
                pairs[1] = new Pair<>("song_title", valueOf);
                pairs[2] = new Pair<>("artists", valueOf2);
                pairs[3] = new Pair<>("duration", i2);
                chooseLyricsDialog.setArguments(BundleKt.bundleOf(pairs));
                chooseLyricsDialog.show(lyricsSearchDialog.getParentFragmentManager(), null);
                lyricsSearchDialog.dismiss();
                return;
            default:
                BackupRestoreSettingsFragment backupRestoreSettingsFragment = (BackupRestoreSettingsFragment) this.owner;
                int backupCode = BackupRestoreSettingsFragment.requestCode;
                Intrinsics.checkNotNullParameter(backupRestoreSettingsFragment, "this$0");
                // The document picker is limited to files of type application/octet-stream.
                backupRestoreSettingsFragment.openDocumentLauncher.launch(new String[]{"application/octet-stream"});
                return;
        }
    }
}
