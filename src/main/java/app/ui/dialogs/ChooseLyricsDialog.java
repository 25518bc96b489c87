package app.ui.dialogs;

import adapters.LyricsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressListBinding;

import com.libre.music.tube.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import listeners.ChildAttachListener;

public final class ChooseLyricsDialog extends g.l_2 {
    public String artists;
    public final LyricsAdapter adapter = new LyricsAdapter();
    public int duration = -1;
    public ProgressListBinding binding;
    public String mediaId;
    public String songTitle;

    /**
     * song_title and artists are required and throw if absent; media_id may be null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        Bundle bundle3 = getArguments();
        String str2 = null;
        if (bundle3 != null) {
            str = bundle3.getString("media_id");
        } else {
            str = null;
        }
        this.mediaId = str;
        Bundle bundle4 = getArguments();
        if (bundle4 != null) {
            str = bundle4.getString("song_title");
        } else {
            str = null;
        }
        // Throws when the arguments or the "song_title" key are missing.
        Intrinsics.checkNotNull(str);
        this.songTitle = str;
        Bundle bundle5 = getArguments();
        if (bundle5 != null) {
            str2 = bundle5.getString("artists");
        }
        // Throws when the arguments or the "artists" key are missing.
        Intrinsics.checkNotNull(str2);
        this.artists = str2;
        Bundle bundle6 = getArguments();
        // -1 only when there are no arguments; a bundle without "duration" yields 0 from getInt.
        this.duration = bundle6 != null ? bundle6.getInt("duration") : -1;
    }

    /**
     * Shows a list of lyrics candidates loaded in the background; picking one is handled by
     * ChildAttachedHandler, so the dialog has only Cancel.
     */
    @Override
    public final Dialog n0() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int classId = ProgressListBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBinderMapperHolder.sMapper;
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_choose_lyrics, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(layoutInflater)");
        ProgressListBinding progressListBinding = (ProgressListBinding) viewDataBinding;
        binding = progressListBinding;
        RecyclerView recyclerView = progressListBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ProgressListBinding progressListBinding2 = binding;
        if (progressListBinding2 != null) {
            // The adapter is set before the listener and the load start, so results and taps
            // always reach this adapter.
            progressListBinding2.recyclerView.setAdapter(adapter);
            ProgressListBinding progressListBinding3 = binding;
            if (progressListBinding3 != null) {
                RecyclerView recyclerView2 = progressListBinding3.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerView");
                // Each attached row gets a tap handler that passes its position to
                // ChildAttachedHandler.
                recyclerView2.addOnChildAttachStateChangeListener(new ChildAttachListener(recyclerView2, new ChildAttachedHandler(this)));
                // Launched in the fragment's lifecycleScope, so the load is cancelled when that
                // lifecycle ends.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LyricsLoadJob(this, null));
                Context context = requireContext();
                v8.b_2 materialAlertDialogBuilder = new v8.b_2(context, R.style.Dialog);
                materialAlertDialogBuilder.n(R.string.dialog_title_choose_lyrics);
                ViewDataBinding viewDataBinding2 = binding;
                if (viewDataBinding2 != null) {
                    return materialAlertDialogBuilder.setView(viewDataBinding2.getRoot()).setNegativeButton(android.R.string.cancel, null).create();
                }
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
