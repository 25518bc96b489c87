/*
 * Drives the player screen from a PlayerViewModel. The view model's metadata, lyrics, show-lyrics
 * preference and playback state are registered as observables under local ids 0 to 3 while
 * bindings execute, and each maps to one dirty bit. executeBindings() reads only the sources whose
 * bit group is set, then derives the cover versus lyrics-mode choice, the progress indicator and
 * the error overlay, and writes to the views under the same masks. setViewModel(), invalidateAll()
 * and the change callbacks do not write to views themselves; they only set bits and request a
 * rebind.
 */
package app.ui.binding;

import android.support.v4.media.MediaMetadataCompat;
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

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.libre.music.tube.R;
import com.torsanix.music.ui.widgets.LyricsView;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.RepeatButton;
import com.torsanix.music.ui.widgets.SkipNextButton;
import com.torsanix.music.ui.widgets.SkipPreviousButton;

import app.flow.SharedUtils;
import app.preference.ObservedPreference;
import callback.ClickListener;
import model.LyricsEntity;
import kotlinx.coroutines.flow.StateFlow;
import models.PlaybackState;
import app.util.TimeFormatter;
import viewmodels.PlayerViewModel;

/**
 * Concrete player binding. Changes are tracked as bits in dirtyFlags and applied in
 * executeBindings(). View clicks come back through onClick with the id given to each ClickListener.
 */
public final class PlayerBindingImpl extends PlayerBinding implements ClickListener.ClickHandler {

    /**
     * Puts views that have an id but no binding expression at slots 16 to 21 of the 22-entry array
     * that mapBindings fills. Slots 0 to 15 come from the layout's binding tags, which the private
     * constructor clears. Renaming an id here also means changing the matching cast in that
     * constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.card_view_container, 16);
        viewIndexMap.put(R.id.error_icon, 17);
        viewIndexMap.put(R.id.banner_ad_view, 18);
        viewIndexMap.put(R.id.slider, 19);
        viewIndexMap.put(R.id.position, 20);
        viewIndexMap.put(R.id.btn_favorite, 21);
    }

    public final ConstraintLayout errorLayout;

    /**
     * Each listener carries the source id that onClick() dispatches on: 1 skip previous, 2 play or
     * pause, 3 skip next, 4 repeat.
     */
    public final ClickListener skipPreviousListener;

    public final ClickListener repeatListener;

    public final ClickListener skipNextListener;

    public final ClickListener playPauseListener;

    // Bits 0x1-0x8 mark the observed view model fields, 0x10 the view model itself, 0x20 the first bind
    public long dirtyFlags = -1L;

    /**
     * The model is stored before bit 0x10 is set, so the next pass reads every source through the
     * new instance and re-registers ids 0 to 3. The 8 is the same variable id setVariable accepts.
     * With null, every read falls back to its default: no texts, zero duration, error views GONE,
     * lyrics off.
     */
    @Override
    public final void setViewModel(PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * Any id other than 8 returns false to report that this binding has no such variable. A value
     * that is not a PlayerViewModel fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        setViewModel((PlayerViewModel) variable);
        return true;
    }

    /**
     * Overwrites instead of ORing, because 0x20 lies inside every mask in executeBindings(). This
     * one bit forces a full refresh, including re-attaching the click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    /**
     * mapBindings walks the inflated tree from root into 22 view slots, using viewIndexMap for
     * slots 16 to 21. The private constructor then casts those slots into fields.
     */
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIndexMap));
    }

    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 21 (btn_favorite) feeds favoriteButton and slot 20 (position) feeds positionText.
        // Slot 17 (error_icon) goes to no field, and rightPart gets null.
        super(
                bindingComponent, root, (com.applovin.mediation.ads.MaxAdView) bindings[18], (ImageView) bindings[21], (ImageView) bindings[8], (SkipNextButton) bindings[14],
                (PlayPauseButton) bindings[13], (SkipPreviousButton) bindings[12], (RepeatButton) bindings[15], (MaterialCardView) bindings[1], (ConstraintLayout) bindings[16], (TextView) bindings[11],
                (TextView) bindings[5], (CircularProgressIndicator) bindings[6], (LyricsView) bindings[7], (View) bindings[3], (TextView) bindings[20], null,
                (Slider) bindings[19], (TextView) bindings[10], (TextView) bindings[9], (ImageView) bindings[2]
        );
        this.lyricsModeImage.setTag(null);
        this.skipNextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.skipPreviousButton.setTag(null);
        this.repeatButton.setTag(null);
        this.cardView.setTag(null);
        this.durationText.setTag(null);
        this.errorText.setTag(null);
        this.progressIndicator.setTag(null);
        this.lyricsView.setTag(null);
        this.errorOverlay.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 4 has no field in the base class, so it is held here for the error-driven
        // visibility in executeBindings().
        this.errorLayout = (ConstraintLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        // Stores the binding on its root view, where the data binding library looks it up later
        // for this root.
        root.setTag(R.id.dataBinding, this);
        this.skipPreviousListener = new ClickListener(this, 1);
        this.repeatListener = new ClickListener(this, 4);
        this.skipNextListener = new ClickListener(this, 3);
        this.playPauseListener = new ClickListener(this, 2);
        // Only 0x20 is set. It is part of every mask in executeBindings(), so the first pass
        // refreshes every view group and attaches the click listeners.
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the 0x20 from construction, until
     * executeBindings() clears the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change by local field id: 0 metadata, 1 lyrics, 2 the preference, 3 playback state.
     * These are the same ids passed when each observable is registered in executeBindings().
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMetadataObservable((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelLyricsObservable((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelPreference((ObservedPreference) object, fieldId);
            case 3:
                return onChangeViewModelPlaybackState((StateFlow) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. It sets bit 0x1 and returns true, which makes the base class request
     * a rebind; any other fieldId returns false and changes nothing. The three handlers below
     * follow the same pattern with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelMetadataObservable(StateFlow viewModelMetadataObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLyricsObservable(StateFlow viewModelLyricsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreference(ObservedPreference viewModelPreference, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlaybackState(StateFlow viewModelPlaybackState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each branch reads viewModel only to check it for null, then calls a static PlayerViewModel
     * method. A click before setViewModel() does nothing. The skip branches also do nothing when
     * getTransportControls() returns null.
     */
    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            PlayerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MediaControllerCompat.TransportControls transportControls = PlayerViewModel.getTransportControls();
                if (transportControls != null) {
                    transportControls.skipToPrevious();
                }
            }
        } else if (sourceId == 2) {
            PlayerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                PlayerViewModel.togglePlayPause();
            }
        } else if (sourceId == 3) {
            PlayerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                MediaControllerCompat.TransportControls transportControls = PlayerViewModel.getTransportControls();
                if (transportControls != null) {
                    transportControls.skipToNext();
                }
            }
        } else if (sourceId == 4) {
            PlayerViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                PlayerViewModel.cycleRepeatMode();
            }
        }
    }

    /**
     * Masks join the source bits with 0x10 (model replaced) and 0x20 (full refresh): 0x31 is the
     * metadata views, 0x38 the controls and error views, 0x34 cover visibility, 0x3c the
     * lyrics-mode image and card, and 0x3e the progress indicator and lyrics view. Bits from 0x40
     * up are derived conditions set in the local copy during this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock. A change that arrives mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        LyricsEntity lyrics = null;
        CharSequence artist;
        CharSequence title;
        long duration;
        boolean showLyrics;
        int state;
        int buffering;
        String errorMessage;
        int repeatMode;
        int errorVisibility;
        boolean canSkipNext;
        String artworkUri;
        int coverVisibility;
        // A group that is not dirty gets defaults here. Each write below is gated by the same mask
        // that guards its read, so those defaults do not reach a view.
        readState: {
            if ((0x3fL & dirtyFlags) != 0L) {
                readMetadata: {
                    if ((dirtyFlags & 0x31L) != 0L) {
                        StateFlow metadataObservable;
                        if (viewModel != null) {
                            metadataObservable = viewModel.mediaMetadata;
                        } else {
                            metadataObservable = null;
                        }
                        // Local field id 0; this must stay in step with case 0 in onFieldChange and
                        // bit 0x1.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, metadataObservable);
                        MediaMetadataCompat metadata;
                        if (metadataObservable != null) {
                            metadata = (MediaMetadataCompat) metadataObservable.getValue();
                        } else {
                            metadata = null;
                        }
                        // The literal keys equal the MediaMetadataCompat key constants. A missing
                        // text key yields null and a missing duration yields 0.
                        if (metadata != null) {
                            artworkUri = metadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                            artist = metadata.getText("android.media.metadata.ARTIST");
                            title = metadata.getText("android.media.metadata.TITLE");
                            duration = metadata.getLong("android.media.metadata.DURATION");
                            break readMetadata;
                        }
                    }
                    // With the metadata group dirty but a null value, these blanks are what the
                    // title, artist, duration and cover receive.
                    duration = 0L;
                    artist = null;
                    title = null;
                    artworkUri = null;
                }
                if ((dirtyFlags & 0x3eL) != 0L) {
                    ObservedPreference<Boolean> preference;
                    StateFlow playbackStateObservable;
                    if (viewModel != null) {
                        preference = viewModel.showLyrics;
                        playbackStateObservable = viewModel.playbackState;
                    } else {
                        preference = null;
                        playbackStateObservable = null;
                    }
                    // Local field ids 2 and 3; these must match cases 2 and 3 in onFieldChange.
                    updateLiveDataRegistration(2, preference);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, playbackStateObservable);
                    Boolean preferenceValue;
                    if (preference != null) {
                        preferenceValue = preference.getValue();
                    } else {
                        preferenceValue = null;
                    }
                    PlaybackState playerState;
                    if (playbackStateObservable != null) {
                        playerState = (PlaybackState) playbackStateObservable.getValue();
                    } else {
                        playerState = null;
                    }
                    // A missing preference or a null value counts as lyrics off.
                    if (preferenceValue == null) {
                        showLyrics = false;
                    } else {
                        showLyrics = preferenceValue;
                    }
                    // 0x8000 means lyrics on with group 0x3c dirty, and 0x200000 means lyrics on
                    // with group 0x3e dirty; later steps test these bits instead of showLyrics.
                    if ((dirtyFlags & 0x3cL) != 0L) {
                        if (showLyrics) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0x34L) != 0L) {
                        dirtyFlags |= showLyrics ? 524288L : 262144L;
                    }
                    if ((dirtyFlags & 0x3eL) != 0L) {
                        if (showLyrics) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }
                    if (playerState != null) {
                        state = playerState.state;
                    } else {
                        state = 0;
                    }
                    // The cover is hidden while the lyrics preference is on.
                    if ((dirtyFlags & 0x34L) != 0L && showLyrics) {
                        coverVisibility = View.GONE;
                    } else {
                        coverVisibility = View.VISIBLE;
                    }
                    // For example, STATE_BUFFERING gives buffering 1 and bit 0x800, while
                    // STATE_PLAYING gives 0 and bit 0x400.
                    if (state == PlaybackStateCompat.STATE_BUFFERING) {
                        buffering = 1;
                    } else {
                        buffering = 0;
                    }
                    if ((dirtyFlags & 0x3eL) != 0L) {
                        if (buffering != 0) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // 0x80 thus means not buffering with lyrics on, the case where a still-null
                    // lyrics value turns the progress indicator on.
                    if ((dirtyFlags & 0x400L) != 0L) {
                        if (showLyrics) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }
                    long errorFlags = dirtyFlags & 0x38L;
                    if (errorFlags != 0L) {
                        int errorCode;
                        long actions;
                        // Without a playback state, repeat mode, error code and actions read as 0.
                        // The error views then go GONE and skip next is disabled.
                        if (playerState != null) {
                            repeatMode = playerState.repeatMode;
                            errorCode = playerState.errorCode;
                            actions = playerState.actions;
                            errorMessage = playerState.errorMessage;
                        } else {
                            errorMessage = null;
                            repeatMode = 0;
                            errorCode = 0;
                            actions = 0L;
                        }
                        int hasError;
                        if (errorCode != 0) {
                            hasError = 1;
                        } else {
                            hasError = 0;
                        }
                        // canSkipNext is true only when actions contains the ACTION_SKIP_TO_NEXT
                        // bit. With actions 0, false is passed to setEnabledWithAlpha.
                        long skipNextAction = actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
                        if (errorFlags != 0L) {
                            dirtyFlags |= hasError != 0 ? 131072L : 65536L;
                        }
                        // The error overlay and error layout are VISIBLE only while errorCode is
                        // non-zero, and GONE otherwise.
                        if (hasError != 0) {
                            errorVisibility = View.VISIBLE;
                        } else {
                            errorVisibility = View.GONE;
                        }
                        canSkipNext = skipNextAction != 0L;
                        // Leaves readState and skips the trailing defaults meant for passes where
                        // the playback state was not read.
                        break readState;
                    }
                } else {
                    showLyrics = false;
                    state = 0;
                    buffering = 0;
                    coverVisibility = 0;
                }
                // Reached when group 0x3e is dirty but 0x38 is not, such as a change of only the
                // preference or lyrics. These reset values are not written, since their write is
                // gated by 0x38.
                errorMessage = null;
                repeatMode = 0;
                errorVisibility = 0;
                canSkipNext = false;
            } else {
                artist = null;
                title = null;
                errorMessage = null;
                artworkUri = null;
                duration = 0L;
                repeatMode = 0;
                errorVisibility = 0;
                showLyrics = false;
                state = 0;
                buffering = 0;
                canSkipNext = false;
                coverVisibility = 0;
            }
        }
        int notError;
        // For the lyrics-mode logic below, notError is 1 only when the lyrics preference is on and
        // state is not the error state.
        if ((dirtyFlags & 0x8000L) != 0L && state != PlaybackStateCompat.STATE_ERROR) {
            notError = 1;
        } else {
            notError = 0;
        }
        int hasLyrics;
        int showProgress;
        // Lyrics are read only when bit 0x200000 (lyrics preference on) or 0x80 is set in this
        // pass. Local field id 1 matches case 1 in onFieldChange.
        if ((dirtyFlags & 0x200080L) != 0L) {
            StateFlow lyricsObservable;
            if (viewModel != null) {
                lyricsObservable = viewModel.lyrics;
            } else {
                lyricsObservable = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, lyricsObservable);
            if (lyricsObservable != null) {
                lyrics = (LyricsEntity) lyricsObservable.getValue();
            }
            // Tentatively 1 for lyrics on, not buffering and no lyrics value yet; the steps below
            // may clear or force it.
            if ((dirtyFlags & 0x80L) != 0L && lyrics == null) {
                showProgress = 1;
            } else {
                showProgress = 0;
            }
            if ((dirtyFlags & 0x200000L) != 0L && lyrics != null) {
                hasLyrics = 1;
            } else {
                hasLyrics = 0;
            }
        } else {
            showProgress = 0;
            hasLyrics = 0;
        }
        // Dropped when lyrics are off or the player is buffering; buffering sets it again further
        // down.
        if ((dirtyFlags & 0x400L) == 0L || !showLyrics) {
            showProgress = 0;
        }
        long modeFlags = dirtyFlags & 0x3cL;
        int lyricsModeImageVisibility;
        int cardVisibility;
        // The lyrics-mode image and the cover card are exclusive. With lyrics on and no error, the
        // image shows and the card is GONE; in every other case it is the reverse.
        if (modeFlags != 0L) {
            int lyricsMode;
            if (showLyrics) {
                lyricsMode = notError;
            } else {
                lyricsMode = 0;
            }
            if (modeFlags != 0L) {
                long lyricsModeBit;
                long cardBit;
                if (lyricsMode != 0) {
                    lyricsModeBit = dirtyFlags | 0x2000L;
                    cardBit = 8388608L;
                } else {
                    lyricsModeBit = dirtyFlags | 0x1000L;
                    cardBit = 4194304L;
                }
                dirtyFlags = lyricsModeBit | cardBit;
            }
            // Example: lyrics on while playing gives lyricsMode 1, so the image is VISIBLE and the
            // card GONE. Lyrics on in STATE_ERROR falls back to the card.
            lyricsModeImageVisibility = lyricsMode != 0 ? View.VISIBLE : View.GONE;
            cardVisibility = lyricsMode != 0 ? View.GONE : View.VISIBLE;
        } else {
            cardVisibility = 0;
            lyricsModeImageVisibility = 0;
        }
        // hasLyrics stays 1 only with lyrics on and a non-null lyrics value. Bit 0x200 carries
        // that to the lyrics-view step.
        long lyricsFlags = dirtyFlags & 0x3eL;
        if (lyricsFlags != 0L) {
            if (!showLyrics) {
                hasLyrics = 0;
            }
            if (lyricsFlags != 0L) {
                if (hasLyrics != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasLyrics = 0;
        }
        // Worked cases: lyrics on, playing, lyrics null gives 1 from the earlier step. Lyrics off
        // and buffering gives 1 here. Lyrics off and paused gives 0.
        long progressFlags = dirtyFlags & 0x3eL;
        if (progressFlags != 0L) {
            // Buffering always turns the progress indicator on.
            if (buffering != 0) {
                showProgress = 1;
            }
            if (progressFlags != 0L) {
                dirtyFlags |= showProgress != 0 ? 134217728L : 67108864L;
            }
        } else {
            showProgress = 0;
        }
        // From here notError describes the lyrics view: VISIBLE only with lyrics on, a non-null
        // lyrics value and no error state. For example, lyrics present while playing gives VISIBLE;
        // the same lyrics in the error state give GONE.
        if ((dirtyFlags & 0x200L) != 0L) {
            notError = state != PlaybackStateCompat.STATE_ERROR ? 1 : 0;
        }
        long lyricsVisibilityFlags = dirtyFlags & 0x3eL;
        int lyricsVisibility;
        if (lyricsVisibilityFlags != 0L) {
            if (hasLyrics == 0) {
                notError = 0;
            }
            if (lyricsVisibilityFlags != 0L) {
                dirtyFlags |= notError != 0 ? 33554432L : 16777216L;
            }
            lyricsVisibility = notError != 0 ? View.VISIBLE : View.GONE;
        } else {
            lyricsVisibility = 0;
        }
        // Both are written in one step with opposite values, so the image and the card stay
        // exclusive.
        if ((dirtyFlags & 0x3cL) != 0L) {
            this.lyricsModeImage.setVisibility(lyricsModeImageVisibility);
            this.cardView.setVisibility(cardVisibility);
        }
        // Listeners are attached only on a full refresh. A model change does not re-attach them,
        // since onClick() reads viewModel at click time.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.skipNextButton.setOnClickListener(this.skipNextListener);
            this.playPauseButton.setOnClickListener(this.playPauseListener);
            this.skipPreviousButton.setOnClickListener(this.skipPreviousListener);
            this.repeatButton.setOnClickListener(this.repeatListener);
        }
        // errorText receives the message even when no error is shown, possibly null.
        if ((dirtyFlags & 0x38L) != 0L) {
            SharedUtils.setEnabledWithAlpha(this.skipNextButton, canSkipNext);
            SharedUtils.updatePlayPauseState(this.playPauseButton, state);
            this.repeatButton.setState(repeatMode);
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
            this.errorOverlay.setVisibility(errorVisibility);
            this.errorLayout.setVisibility(errorVisibility);
        }
        // coverImage is reloaded from artworkUri, which is null when there is no metadata.
        if ((dirtyFlags & 0x31L) != 0L) {
            this.durationText.setText(TimeFormatter.formatDuration(Long.valueOf(duration)));
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.titleText, title);
            SharedUtils.loadImage(this.coverImage, artworkUri, null, null, null, 512.0F, null);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            // The indicator is shown or hidden through alpha, 1 or 0 from showProgress, not
            // visibility. The SDK check guards setAlpha, added in API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.progressIndicator.setAlpha((float) showProgress);
            }
            this.lyricsView.setVisibility(lyricsVisibility);
        }
        // Cover visibility depends only on the lyrics preference, so it is written only under the
        // preference, model or full-refresh bits.
        if ((dirtyFlags & 0x34L) != 0L) {
            this.coverImage.setVisibility(coverVisibility);
        }
    }

}
