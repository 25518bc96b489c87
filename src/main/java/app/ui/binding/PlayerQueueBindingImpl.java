/*
 * Binds the player queue layout to a PlayerViewModel and toggles shuffle when the shuffle button
 * is clicked. Dirty bits drive the work. onFieldChange sets 0x1, 0x2 and 0x4 when the shuffle
 * preference, playback state or queue title in slots 0 to 2 changes, setViewModel sets 0x8, and
 * the constructor and invalidateAll set 0x10. executeBindings snapshots and clears the bits, then
 * updates only the overlay alpha, shuffle icon or title whose mask (0x19, 0x1A or 0x1C) overlaps
 * them. Clicks reach onClick through clickListener, which asks the media controller to switch
 * shuffle between none and all.
 */
package app.ui.binding;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.libre.music.tube.R;
import com.torsanix.music.ui.widgets.ShuffleButton;

import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import models.PlaybackState;
import playback.MediaSessionHolder;
import app.preference.ObservedPreference;
import viewmodels.PlayerViewModel;

public final class PlayerQueueBindingImpl extends PlayerQueueBinding implements ClickListener.ClickHandler {

    /**
     * Only slots 4 to 11 are looked up by resource id; slots 0 to 3 hold the root, title, shuffle
     * button and overlay, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 makes everything dirty until the constructor narrows it to 0x10, the bit that every mask
     * in executeBindings includes.
     */
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.action_bar, 8);
        sViewsWithIds.put(R.id.queue_info, 5);
        sViewsWithIds.put(R.id.btn_queue, 9);
        sViewsWithIds.put(R.id.btn_collapse, 7);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.btn_add_to_library, 10);
        sViewsWithIds.put(R.id.btn_more, 11);
    }

    public PlayerQueueBindingImpl(DataBindingComponent component, View root) {
        // 12 slots: the root at 0 plus the 11 views passed to the base constructor.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private PlayerQueueBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (LinearLayout) bindings[8],
                (ImageView) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (ImageView) bindings[3],
                (ImageView) bindings[11],
                (ImageView) bindings[9],
                (ShuffleButton) bindings[2],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (RecyclerView) bindings[6]
        );

        this.overlay.setTag(null);
        this.shuffleButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created before requestRebind because the first binding pass, run for bit 0x10, installs
        // this listener on the shuffle button; onClick never reads the id 1.
        this.clickListener = new ClickListener(this,1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
        // Slots match the registrations in executeBindings. For example, a new queue title value
        // arrives as slot 2, sets 0x4 and returns true, which leads to a pass that rewrites only
        // the title. Other change types or slots return false and request nothing.
        switch (localFieldId) {
            case 0: {
                if (changeType == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                if (changeType == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                if (changeType == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
        }

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PlayerViewModel viewModel) {
        // A new model affects all three outputs, so bit 0x8 is part of every mask in
        // executeBindings; a null model is allowed and removes the registrations there.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 8 is the variable id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id is rejected with false; a value that is not a PlayerViewModel fails the
        // cast with ClassCastException.
        if (variableId != 8) return false;
        setViewModel((PlayerViewModel) variable);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int id) {
        // Does nothing without a view model or without a controller in MediaSessionHolder. The
        // button's look is not touched here; it changes only when a later playback state reaches
        // executeBindings.
        if (this.viewModel != null) {
            MediaControllerCompat mediaController = MediaSessionHolder.mediaController;
            if (mediaController != null) {
                // NONE asks for ALL and ALL asks for NONE, both through the SET_SHUFFLE_MODE
                // custom action with the mode in its bundle; GROUP and INVALID send nothing.
                switch (mediaController.getShuffleMode()) {
                    case PlaybackStateCompat.SHUFFLE_MODE_NONE:
                        MediaControllerCompat.TransportControls transportControls = mediaController.getTransportControls();
                        Bundle arguments = new Bundle();
                        arguments.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", PlaybackStateCompat.SHUFFLE_MODE_ALL);
                        transportControls.sendCustomAction("android.support.v4.media.session.action.SET_SHUFFLE_MODE", arguments);
                        break;
                    case PlaybackStateCompat.SHUFFLE_MODE_ALL:
                        MediaControllerCompat.TransportControls transportControlsNew = mediaController.getTransportControls();
                        Bundle argumentsNew = new Bundle();
                        argumentsNew.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", PlaybackStateCompat.SHUFFLE_MODE_NONE);
                        transportControlsNew.sendCustomAction("android.support.v4.media.session.action.SET_SHUFFLE_MODE", argumentsNew);
                        break;
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next one instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        PlayerViewModel viewModel = this.viewModel;

        float overlayAlpha = 0.0F;
        boolean isShuffleEnabled;
        int shuffleMode = PlaybackStateCompat.SHUFFLE_MODE_NONE;
        String queueTitle = null;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            if ((dirtyFlags & 0x19L) != 0x0L) {
                // With no model, the preference is null, slot 0's listener is removed and shuffle
                // counts as disabled, which gives the overlay alpha 0.5; an enabled preference
                // gives 1.0.
                ObservedPreference<Boolean> shuffleEnabledPref = viewModel != null ? viewModel.shuffleEnabled : null;
                updateLiveDataRegistration(0, shuffleEnabledPref);

                Boolean shuffleEnabledValue = shuffleEnabledPref != null ? shuffleEnabledPref.getValue() : null;
                isShuffleEnabled = shuffleEnabledValue != null ? shuffleEnabledValue : false;
                if ((dirtyFlags & 0x19L) != 0x0L) {
                    if (isShuffleEnabled) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                overlayAlpha = isShuffleEnabled ? 1.0F : 0.5F;
            }

            if ((dirtyFlags & 0x1AL) != 0x0L) {
                // Registering the flow in slot 1 is what routes later state values to
                // onFieldChange with that slot.
                StateFlow state = viewModel != null ? viewModel.playbackState : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state);

                PlaybackState currentState = state != null ? (PlaybackState) state.getValue() : null;
                if (currentState != null) {
                    // With no state value, shuffleMode stays NONE and the button is treated as off.
                    shuffleMode = currentState.shuffleMode;
                }
            }

            if ((dirtyFlags & 0x1CL) != 0x0L) {
                // A null model or null flow value leaves queueTitle null, and it is passed to the
                // title view as it is.
                StateFlow queueTitleLive = viewModel != null ? viewModel.queueTitle : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, queueTitleLive);

                queueTitle =  (queueTitleLive != null) ? (String) queueTitleLive.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x19L) != 0x0L) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.overlay.setAlpha(overlayAlpha);
            }
        }
        // Only bit 0x10 attaches the listener, so a view model change on its own leaves the
        // existing listener in place.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            ShuffleButton shuffleButton = this.shuffleButton;
            shuffleButton.setOnClickListener(clickListener);
        }
        // Example: a state change from ALL to NONE sets 0x2. This block then sees NONE while the
        // button is on, turns it off and replays the animated drawable. A repeated NONE finds it
        // already off and does nothing.
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            ShuffleButton shuffleButton = this.shuffleButton;
            // Animate the icon only when the shuffle state actually changes
            if (shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_INVALID && shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE) {
                // ALL and GROUP switch the button on. Any other mode that is neither NONE nor
                // INVALID leaves it unchanged.
                if ((shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL || shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP) && !shuffleButton.shuffleEnabled) {
                    shuffleButton.shuffleEnabled = true;
                    shuffleButton.setImageDrawable(shuffleButton.animatedDrawable);
                    shuffleButton.animatedDrawable.start();
                }
            } else if (shuffleButton.shuffleEnabled) {
                // NONE or INVALID switches the button off, but only if it is currently on.
                shuffleButton.shuffleEnabled = false;
                shuffleButton.setImageDrawable(shuffleButton.animatedDrawable);
                shuffleButton.animatedDrawable.start();
            }
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, queueTitle);
        }
    }
}
