/*
 * Dialog button listener whose action depends on the type number given at construction; the owner
 * fragment is cast to match that type. Type 0 belongs to LyricsSearchDialog. It reads the edited
 * title and artist fields and the dialog's metadata, packs them into arguments for a new
 * ChooseLyricsDialog, shows it, and dismisses the search dialog. Any other type belongs to
 * BackupRestoreSettingsFragment and opens its document picker. An owner whose class does not match
 * the type fails with ClassCastException.
 */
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

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment owner;
    /**
     * 0 selects the lyrics-search action; any other value selects the backup-restore action.
     */
    public final int type;

    public DialogClickListener(int type, Fragment owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                LyricsSearchDialog lyricsSearchDialog = (LyricsSearchDialog) this.owner;
                Intrinsics.checkNotNullParameter(lyricsSearchDialog, "this$0");
                MediaMetadata metadata = lyricsSearchDialog.metadata;
                // Null when the search dialog had no metadata; ChooseLyricsDialog does not reject
                // a null "media_id".
                String mediaId = metadata != null ? metadata.id : null;
                SongInputBaseBinding songInputBaseBinding = lyricsSearchDialog.binding;
                // binding is set in onCreateDialog, so a click before the dialog is built throws.
                if (songInputBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText titleEdit = songInputBaseBinding.titleLayout.getEditText();
                // String.valueOf turns a missing EditText into the text "null", which then passes
                // ChooseLyricsDialog's non-null check for "song_title".
                String songTitle = String.valueOf(titleEdit != null ? titleEdit.getText() : null);
                SongInputBaseBinding songInputBaseBinding2 = lyricsSearchDialog.binding;
                if (songInputBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText artistEdit = songInputBaseBinding2.artistLayout.getEditText();
                // The same conversion applies to artists, so a missing field yields "null", never
                // a null value.
                String artists = String.valueOf(artistEdit != null ? artistEdit.getText() : null);
                MediaMetadata metadata2 = lyricsSearchDialog.metadata;
                // -1 marks an unknown duration, which matches ChooseLyricsDialog's own default.
                int duration = metadata2 != null ? metadata2.duration : -1;
                ChooseLyricsDialog chooseLyricsDialog = new ChooseLyricsDialog();
                Pair<String, Object>[] pairs = new Pair[4];
                // Text from titleLayout goes out as "song_title" and from artistLayout as
                // "artists"; LyricsSearchDialog prefills them in the same pairing, so change both
                // together.
                pairs[0] = new Pair<>("media_id", mediaId);
                pairs[1] = new Pair<>("song_title", songTitle);
                pairs[2] = new Pair<>("artists", artists);
                pairs[3] = new Pair<>("duration", duration);
                chooseLyricsDialog.setArguments(BundleKt.bundleOf(pairs));
                // The parent manager makes the new dialog a sibling rather than a child of the
                // dialog dismissed on the next line.
                chooseLyricsDialog.show(lyricsSearchDialog.getParentFragmentManager(), null);
                lyricsSearchDialog.dismiss();
                return;
            default:
                BackupRestoreSettingsFragment backupRestoreSettingsFragment = (BackupRestoreSettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(backupRestoreSettingsFragment, "this$0");
                // The picker is limited to the "application/octet-stream" MIME type; the chosen
                // document goes to whatever callback openDocumentLauncher was registered with.
                backupRestoreSettingsFragment.openDocumentLauncher.launch(new String[]{"application/octet-stream"});
                return;
        }
    }
}
