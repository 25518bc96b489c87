/*
 * Dialog fragment that shows lyrics candidates for a song whose details arrive as fragment
 * arguments. onCreate copies the media id, title, artists and duration into fields. onCreateDialog
 * inflates a list layout, attaches the shared adapter and per-row tap handling, and starts
 * LyricsLoadJob in the fragment's lifecycle scope. The click handler and the load job both receive
 * this fragment. The lifecycle runs onCreate before onCreateDialog, so the fields are set before
 * either of them is created.
 */
package app.ui.dialogs;

import adapters.LyricsAdapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressListBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.libre.music.tube.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import listeners.ChildAttachListener;

public final class ChooseLyricsDialog extends AppCompatDialogFragment {
    public String artists;
    /**
     * One adapter per fragment instance, attached to the RecyclerView in onCreateDialog.
     */
    public final LyricsAdapter adapter = new LyricsAdapter();
    /**
     * Stays -1 only when the fragment has no arguments at all; see onCreate.
     */
    public int duration = -1;
    /**
     * Null until onCreateDialog assigns it.
     */
    public ProgressListBinding binding;
    /**
     * May stay null: unlike title and artists, no check is made on it.
     */
    public String mediaId;
    public String songTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String value;
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String artists = null;
        if (args != null) {
            value = args.getString("media_id");
        } else {
            value = null;
        }
        this.mediaId = value;
        if (args != null) {
            value = args.getString("song_title");
        } else {
            value = null;
        }
        // Intrinsics.checkNotNull throws NullPointerException when "song_title" is missing or
        // there are no arguments, so callers must always supply a title.
        Intrinsics.checkNotNull(value);
        this.songTitle = value;
        if (args != null) {
            artists = args.getString("artists");
        }
        // Same rule for "artists": a missing value throws here.
        Intrinsics.checkNotNull(artists);
        this.artists = artists;
        // With arguments but no "duration" key, Bundle.getInt returns 0, not -1.
        this.duration = args != null ? args.getInt("duration") : -1;
    }

    /**
     * Shows a list of lyrics candidates loaded in the background; picking one is handled by
     * CandidateClickHandler, so the dialog has only Cancel.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Null parent and attachToRoot false, because the root view goes to the dialog builder
        // below rather than into a container.
        ProgressListBinding progressListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_choose_lyrics, null, false);
        Intrinsics.checkNotNullExpressionValue(progressListBinding, "inflate(layoutInflater)");
        binding = progressListBinding;
        RecyclerView recyclerView = progressListBinding.recyclerView;
        // A vertical linear layout built from the fragment's context; requireContext throws if the
        // fragment is not attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ProgressListBinding progressListBinding2 = binding;
        if (progressListBinding2 != null) {
            progressListBinding2.recyclerView.setAdapter(adapter);
            ProgressListBinding progressListBinding3 = binding;
            if (progressListBinding3 != null) {
                RecyclerView recyclerView2 = progressListBinding3.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                // Each attached row gets a tap handler that passes its position to
                // CandidateClickHandler.
                recyclerView2.addOnChildAttachStateChangeListener(new ChildAttachListener(recyclerView2, new CandidateClickHandler(this)));
                // The job runs in the lifecycle scope, so it is cancelled when the fragment's
                // lifecycle is destroyed; the null argument is the job's not-yet-known
                // continuation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsLoadJob(this, null));
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.Dialog);
                materialAlertDialogBuilder.setTitle(R.string.dialog_title_choose_lyrics);
                ViewDataBinding viewDataBinding2 = binding;
                if (viewDataBinding2 != null) {
                    // The Cancel button has a null listener, so it only dismisses.
                    return materialAlertDialogBuilder.setView(viewDataBinding2.getRoot()).setNegativeButton(android.R.string.cancel, null).create();
                }
                // Reached only if binding were null, which cannot happen after the assignment
                // above; this throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
