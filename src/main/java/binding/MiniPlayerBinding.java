/*
 * Drives the mini player from a PlayerViewModel. setViewModel stores it and sets bit 0x4.
 * executeBindings then registers the view model's metadata flow as observed field 0 and its
 * playback-state flow as field 1, so each emission arrives in onFieldChange, sets 0x1 or 0x2 and
 * rebinds only the matching half. Clicks reach onClick through two ClickListeners that are
 * attached once, on the first bind, and go to the player controls of PlayerViewModel.
 */
package binding;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.libre.music.tube.R;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.SkipNextButton;

import app.flow.SharedUtils;
import app.ui.binding.PlayerControlsBinding;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import models.PlaybackState;
import viewmodels.PlayerViewModel;

/**
 * The mini player (layout fragment_mini_player): title, artist and thumbnail from the metadata, the play/pause
 * look and skip-next from the playback state. Dirty bits: 0x1 metadata, 0x2 playback state, 0x4 the view model,
 * 0x8 the first bind.
 */
public final class MiniPlayerBinding extends PlayerControlsBinding implements ClickListener.ClickHandler {
    /**
     * background and progress_indicator are found by id at slots 6 and 7; slots 0 to 5 hold the
     * tagged root, texts, thumbnail and buttons.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.background, 6);
        viewIdMap.put(R.id.progress_indicator, 7);
    }

    /**
     * The ids 1 and 2 given here are the values onClick switches on.
     */
    public final ClickListener playPauseListener = new ClickListener(this, 1);
    public final ClickListener skipNextListener = new ClickListener(this, 2);
    public long dirtyFlags = -1L;

    public MiniPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private MiniPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PlayPauseButton) bindings[4], (SkipNextButton) bindings[5], (View) bindings[6],
                (LinearProgressIndicator) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        artistView.setTag(null);
        thumbnail.setTag(null);
        playPauseButton.setTag(null);
        skipNextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks of executeBindings, so a new view model reruns both halves and
            // re-registers both flows.
            dirtyFlags |= 0x4L;
        }
        // Uses the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        setViewModel((PlayerViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in all three masks, so a full invalidate rebinds the texts, the controls and
            // the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the metadata flow and 1 the playback-state flow, as registered in
        // executeBindings; any other field, or a fieldId other than 0, is ignored.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized (this) {
            // For example, a new playback state arrives as local field 1 and sets 0x2; returning
            // true schedules a rebind, and only the 0xe block runs, leaving title and artwork
            // untouched.
            dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    /** 1 play/pause, 2 skip to next; dropped while no view model is set. */
    @Override
    public void onClick(int id) {
        if (viewModel == null) return;
        // Any id other than 1 takes the skip path; when no transport controls are available that
        // click does nothing.
        if (id == 1) {
            PlayerViewModel.togglePlayPause();
        } else {
            MediaControllerCompat.TransportControls transportControls = PlayerViewModel.getTransportControls();
            if (transportControls != null) transportControls.skipToNext();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        // 0xd means metadata, view model or first bind; a playback-state change alone does not
        // reach this block.
        if ((dirtyFlags & 0xdL) != 0L) {
            StateFlow metadataFlow = viewModel != null ? viewModel.mediaMetadata : null;
            // Re-registering under local id 0 moves observation to the current view model's flow,
            // so a replaced view model stops driving these views.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, metadataFlow);
            MediaMetadataCompat metadata = metadataFlow != null ? (MediaMetadataCompat) metadataFlow.getValue() : null;
            // The keys are the standard MediaMetadataCompat title and artist keys; without
            // metadata both texts are blanked.
            TextViewBindingAdapter.setText(titleView, metadata != null ? metadata.getText("android.media.metadata.TITLE") : null);
            TextViewBindingAdapter.setText(artistView, metadata != null ? metadata.getText("android.media.metadata.ARTIST") : null);
            SharedUtils.loadImage(thumbnail, metadata != null ? metadata.getString("android.media.metadata.DISPLAY_ICON_URI") : null,
                    thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), null, null,
                    thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), null);
        }
        // 0xe means playback state, view model or first bind; a metadata change alone skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0L) {
            StateFlow stateFlow = viewModel != null ? viewModel.playbackState : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
            PlaybackState state = stateFlow != null ? (PlaybackState) stateFlow.getValue() : null;
            // With no state yet, the button is given state 0.
            SharedUtils.updatePlayPauseState(playPauseButton, state != null ? state.state : 0);
            // Skip-next is enabled only while the actions bit mask contains ACTION_SKIP_TO_NEXT;
            // actions of 0 disable it.
            SharedUtils.setEnabledWithAlpha(skipNextButton, state != null && (state.actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L);
        }
        // Only the first bind attaches the listeners; they call back into this binding, so a later
        // view model change needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0L) {
            playPauseButton.setOnClickListener(playPauseListener);
            skipNextButton.setOnClickListener(skipNextListener);
        }
    }
}
