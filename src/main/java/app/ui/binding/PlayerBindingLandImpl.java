/*
 * Drives the landscape player screen from a PlayerViewModel. setViewModel stores the model and
 * sets bit 0x10. executeBindings registers observers on the model's metadata, lyrics, showLyrics
 * and playbackState; each change reported back through onFieldChange sets that source's bit and
 * triggers another pass. Each pass snapshots and clears the dirty word under the lock, derives
 * values only for groups whose masks are hit, and writes only the views those masks cover. Button
 * clicks go through four ClickListener objects back to onClick, which reads the current view model
 * at click time.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.torsanix.music.ui.widgets.LyricsView;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.RepeatButton;
import com.torsanix.music.ui.widgets.SkipNextButton;
import com.torsanix.music.ui.widgets.SkipPreviousButton;

import app.flow.SharedUtils;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import model.LyricsEntity;
import models.PlaybackState;
import app.preference.ObservedPreference;
import viewmodels.PlayerViewModel;
import app.util.TimeFormatter;

/**
 * Binds the landscape player layout to a PlayerViewModel. As ClickHandler it receives the clicks of
 * the four transport buttons through listener ids 1 to 4, which onClick switches on.
 */
public final class PlayerBindingLandImpl extends PlayerBinding implements ClickListener.ClickHandler {
  /**
   * Maps layout view ids to their slot in the bindings array read by the private constructor. The
   * slots must stay in step with the casts there.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Slot 4 of the mapped views, held here because the superclass does not take it. It always gets
   * the same visibility as errorOverlay.
   */
  public final ConstraintLayout errorLayout;

  /**
   * The four listeners are built once in the constructor, each with a fixed id that onClick
   * switches on.
   */
  public final ClickListener playPauseListener;

  public final ClickListener skipPreviousListener;

  public final ClickListener repeatListener;

  public final ClickListener skipNextListener;

  /**
   * Starts with every bit set; the constructor narrows it to the first-bind bit.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    // Only slots 16 to 23 are placed through this table; mapBindings fills slots 0 to 15 without
    // it.
    viewIdMap.put(com.libre.music.tube.R.id.card_view_container, 16);
    viewIdMap.put(com.libre.music.tube.R.id.error_icon, 17);
    viewIdMap.put(com.libre.music.tube.R.id.right_part, 18);
    viewIdMap.put(com.libre.music.tube.R.id.slider, 19);
    viewIdMap.put(com.libre.music.tube.R.id.time_text, 20);
    viewIdMap.put(com.libre.music.tube.R.id.position, 21);
    viewIdMap.put(com.libre.music.tube.R.id.control_bar, 22);
    viewIdMap.put(com.libre.music.tube.R.id.btn_favorite, 23);
  }

  public PlayerBindingLandImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // The array size 24 must exceed the highest slot read, 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
  }

  private PlayerBindingLandImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Argument order must match PlayerBinding's constructor. Slot 4 and slot 0 are not passed up;
    // slot 4 becomes errorLayout below.
    super(bindingComponent, root, null, (ImageView) bindings[23], (ImageView) bindings[8], (SkipNextButton) bindings[14], (PlayPauseButton) bindings[13], (SkipPreviousButton) bindings[12], (RepeatButton) bindings[15], (MaterialCardView) bindings[1], (ConstraintLayout) bindings[16], (TextView) bindings[11], (TextView) bindings[5], (CircularProgressIndicator) bindings[6], (LyricsView) bindings[7], (View) bindings[3], (TextView) bindings[21], (ConstraintLayout) bindings[18], (Slider) bindings[19], (TextView) bindings[10], (TextView) bindings[9], (ImageView) bindings[2]);
    // Tags on the bound views are cleared; only the root keeps one, pointing at this binding.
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
    this.errorLayout = (ConstraintLayout) bindings[4];
    this.errorLayout.setTag(null);
    this.artistText.setTag(null);
    this.titleText.setTag(null);
    this.coverImage.setTag(null);
    // The root's tag points back at this binding, so the binding can be found again from the view.
    root.setTag(com.libre.music.tube.R.id.dataBinding, this);
    // Listener ids are 1 previous, 2 play/pause, 3 next and 4 repeat. They are attached to buttons
    // only when the first-bind bit 0x20 is set.
    playPauseListener = new ClickListener(this, 2);
    skipPreviousListener = new ClickListener(this, 1);
    repeatListener = new ClickListener(this, 4);
    skipNextListener = new ClickListener(this, 3);
    synchronized (this) {
      // 0x20 lies inside every mask executeBindings tests (0x3f, 0x31, 0x3e, 0x38, 0x34, 0x3c), so
      // the first pass computes and writes every view.
      dirtyFlags = 0x20L;
    }
    // Queues the first pass. It wires the buttons and writes every view even before a view model
    // is set; with no model, text views get null values and the duration is 0.
    requestRebind();
  }

  // Dirty bits 0x1-0x8 belong to the observed view model fields, 0x10 to the view model, 0x20 to the first bind.
  @Override
  public final boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
    // Slot numbers must match those registered in executeBindings: 0 metadata, 1 lyrics, 2
    // showLyrics, 3 playbackState. An unknown slot returns false and marks nothing.
    switch (localFieldId) {
      case 0: {
        // Returning true tells the framework that a dirty bit was set for this slot.
        return onChangeViewModelMediaMetadata(fieldId);
      }
      case 1: {
        return onChangeViewModelLyrics(fieldId);
      }
      case 2: {
        return onChangeViewModelShowLyrics(fieldId);
      }
      case 3: {
        return onChangeViewModelPlaybackState(fieldId);
      }
    }
    return false;
  }

  // Field id 0 means that every property of the observed object changed.
  private boolean onChangeViewModelMediaMetadata(final int fieldId) {
    // Any other field id returns false without setting a bit.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLyrics(final int fieldId) {
    // Same rule as for metadata, here for the lyrics flow and bit 0x2.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShowLyrics(final int fieldId) {
    // Same rule, for the showLyrics preference and bit 0x4.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPlaybackState(final int fieldId) {
    // Same rule, for the playback state flow and bit 0x8.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(final PlayerViewModel viewModel) {
    // 0x10 is inside every mask, so a new view model, including null, recomputes all views.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    // Property id 8 matches the id that setVariable accepts.
    this.notifyPropertyChanged(8);
    this.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any other id is refused. A value that is not a PlayerViewModel throws a ClassCastException.
    if (variableId != 8) return false;
    setViewModel((PlayerViewModel) variable);
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Resetting to the first-bind bit also re-attaches the click listeners on the next pass.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(final int listenerId) {
    // Every action is dropped while no view model is set. Skip actions are also dropped when
    // getTransportControls returns null.
    switch(listenerId) {
      case 1: {
        final PlayerViewModel viewModelLocal = this.viewModel;
        if (viewModelLocal != null) {
          // getTransportControls is a static call; the stored view model only decides whether it
          // runs.
          final MediaControllerCompat.TransportControls transportControls = PlayerViewModel.getTransportControls();
          if (transportControls != null) {
            transportControls.skipToPrevious();
          }
        }
        break;
      }
      case 2: {
        final PlayerViewModel viewModelLocal = this.viewModel;
        if (viewModelLocal != null) {
          // togglePlayPause is also static, so the view model here only gates whether it runs. The
          // same holds for cycleRepeatMode below.
          PlayerViewModel.togglePlayPause();
        }
        break;
      }
      case 3: {
        final PlayerViewModel viewModelLocal = this.viewModel;
        if (viewModelLocal != null) {
          final MediaControllerCompat.TransportControls transportControls = PlayerViewModel.getTransportControls();
          if (transportControls != null) {
            transportControls.skipToNext();
          }
        }
        break;
      }
      case 4: {
        final PlayerViewModel viewModelLocal = this.viewModel;
        if (viewModelLocal != null) {
          PlayerViewModel.cycleRepeatMode();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset under the lock, so bits set during this pass stay for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final PlayerViewModel viewModelLocal = this.viewModel;
    LyricsEntity viewModelLyricsValue = null;
    CharSequence metadataTitle;
    long duration;
    boolean showLyrics;
    int state;
    boolean isBuffering;
    String errorMessage;
    int repeatMode;
    int errorVisibility;
    boolean canSkipNext;
    int thumbnailVisibility;
    CharSequence metadataArtist;
    String iconUri;
    // Each group runs only when one of its bits is set. Otherwise its locals keep defaults, and
    // the write blocks at the end test the same or narrower masks.
    if ((dirtyFlags & 0x3fL) != 0L) {
      // 0x31 covers the metadata bit, a new view model and the first bind.
      if ((dirtyFlags & 0x31L) != 0L) {
        final StateFlow viewModelMetadata = (viewModelLocal != null) ? viewModelLocal.mediaMetadata : null;
        // Slot 0 here must be the slot onFieldChange maps to 0x1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMetadata);
        final MediaMetadataCompat metadata = (viewModelMetadata != null) ? (MediaMetadataCompat) viewModelMetadata.getValue() : null;
        CharSequence metadataIconUri;
        if (metadata != null) {
          // This URI is what loadImage later receives for the cover.
          metadataIconUri = metadata.getText("android.media.metadata.DISPLAY_ICON_URI");
          metadataArtist = metadata.getText("android.media.metadata.ARTIST");
          metadataTitle = metadata.getText("android.media.metadata.TITLE");
          // No metadata or no DURATION key gives 0, which is then formatted as the duration.
          duration = metadata.getLong("android.media.metadata.DURATION");
        } else {
          duration = 0L;
          metadataArtist = null;
          metadataTitle = null;
          metadataIconUri = null;
        }
        iconUri = (metadataIconUri != null) ? metadataIconUri.toString() : null;
      } else {
        duration = 0L;
        iconUri = null;
        metadataArtist = null;
        metadataTitle = null;
      }
      // 0x3e covers lyrics, showLyrics, playbackState, a new view model and the first bind.
      if ((dirtyFlags & 0x3eL) != 0L) {
        final ObservedPreference<Boolean> viewModelShowLyrics = (viewModelLocal != null) ? viewModelLocal.showLyrics : null;
        final StateFlow viewModelPlaybackState = (viewModelLocal != null) ? viewModelLocal.playbackState : null;
        // Slots 2 and 3 must be the slots onFieldChange maps to 0x4 and 0x8.
        updateLiveDataRegistration(2, viewModelShowLyrics);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPlaybackState);
        final Boolean showLyricsValue = (viewModelShowLyrics != null) ? viewModelShowLyrics.getValue() : null;
        final PlaybackState playbackState = (viewModelPlaybackState != null) ? (PlaybackState) viewModelPlaybackState.getValue() : null;
        // A null preference value counts as false.
        showLyrics = showLyricsValue != null && showLyricsValue;
        // Bits from 0x40 upward only record which way a condition went. They are read later in
        // this pass and never stored back to the field.
        if ((dirtyFlags & 0x3cL) != 0L) {
          dirtyFlags |= showLyrics ? 0x8000L : 0x4000L;
        }
        if ((dirtyFlags & 0x34L) != 0L) {
          dirtyFlags |= showLyrics ? 0x80000L : 0x40000L;
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
          dirtyFlags |= showLyrics ? 0x200000L : 0x100000L;
        }
        // Without a playback state, state is 0, so neither the buffering test nor the error test
        // holds.
        state = (playbackState != null) ? playbackState.state : 0;
        // The thumbnail is hidden only while lyrics are shown.
        thumbnailVisibility = ((dirtyFlags & 0x34L) != 0L && showLyrics) ? View.GONE : View.VISIBLE;
        isBuffering = state == PlaybackStateCompat.STATE_BUFFERING;
        if ((dirtyFlags & 0x3eL) != 0L) {
          dirtyFlags |= isBuffering ? 0x800L : 0x400L;
        }
        // 0x400 means not buffering. 0x80 then marks that lyrics are wanted while not buffering,
        // which lyricsMissing reads below.
        if ((dirtyFlags & 0x400L) != 0L) {
          dirtyFlags |= showLyrics ? 0x80L : 0x40L;
        }
        final long errorFlags = dirtyFlags & 0x38L;
        if (errorFlags != 0L) {
          int errorCode;
          long actions;
          if (playbackState != null) {
            repeatMode = playbackState.repeatMode;
            errorCode = playbackState.errorCode;
            actions = playbackState.actions;
            errorMessage = playbackState.errorMessage;
          } else {
            errorMessage = null;
            repeatMode = 0;
            errorCode = 0;
            actions = 0L;
          }
          // Any nonzero error code counts as an error. errorVisibility drives both errorOverlay
          // and errorLayout.
          final boolean hasError = errorCode != 0;
          if (errorFlags != 0L) {
            dirtyFlags |= hasError ? 0x20000L : 0x10000L;
          }
          errorVisibility = hasError ? View.VISIBLE : View.GONE;
          // Skip-next is enabled only when the state's action bits include ACTION_SKIP_TO_NEXT.
          // With no state, actions is 0 and the button is disabled.
          canSkipNext = (actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L;
        } else {
          errorMessage = null;
          repeatMode = 0;
          errorVisibility = 0;
          canSkipNext = false;
        }
      } else {
        errorMessage = null;
        repeatMode = 0;
        errorVisibility = 0;
        showLyrics = false;
        isBuffering = false;
        canSkipNext = false;
        state = 0;
        thumbnailVisibility = 0;
      }
    } else {
      metadataArtist = null;
      iconUri = null;
      metadataTitle = null;
      errorMessage = null;
      duration = 0L;
      repeatMode = 0;
      errorVisibility = 0;
      showLyrics = false;
      isBuffering = false;
      canSkipNext = false;
      state = 0;
      thumbnailVisibility = 0;
    }
    // 0x8000 means showLyrics was true. notError starts out true only when lyrics are wanted and
    // the state is not STATE_ERROR.
    boolean notError = (dirtyFlags & 0x8000L) != 0L && state != PlaybackStateCompat.STATE_ERROR;
    boolean lyricsMissing;
    boolean hasLyrics;
    // 0x200080 holds lyrics-wanted (0x200000) and wanted-while-not-buffering (0x80). When lyrics
    // are not wanted, the lyrics flow is neither registered nor read in this pass.
    if ((dirtyFlags & 0x200080L) != 0L) {
      final StateFlow viewModelLyrics = (viewModelLocal != null) ? viewModelLocal.lyrics : null;
      // Slot 1 must be the slot onFieldChange maps to 0x2.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLyrics);
      if (viewModelLyrics != null) {
        viewModelLyricsValue = (LyricsEntity) viewModelLyrics.getValue();
      }
      // True when lyrics are wanted but none are loaded. Along with buffering, this shows the
      // progress indicator.
      lyricsMissing = (dirtyFlags & 0x80L) != 0L && viewModelLyricsValue == null;
      hasLyrics = (dirtyFlags & 0x200000L) != 0L && viewModelLyricsValue != null;
    } else {
      lyricsMissing = false;
      hasLyrics = false;
    }
    // Forces lyricsMissing to false while buffering or while lyrics are hidden.
    if ((dirtyFlags & 0x400L) == 0L || !showLyrics) {
      lyricsMissing = false;
    }
    final long modeFlags = dirtyFlags & 0x3cL;
    int lyricsModeImageVisibility;
    int cardVisibility;
    if (modeFlags != 0L) {
      // Example: with lyrics wanted and the state not an error, the lyrics-mode image is VISIBLE
      // and the card is GONE. In the error state the card shows even when lyrics are wanted.
      final boolean lyricsMode = showLyrics && notError;
      if (modeFlags != 0L) {
        dirtyFlags |= lyricsMode ? (0x2000L | 0x800000L) : (0x1000L | 0x400000L);
      }
      lyricsModeImageVisibility = lyricsMode ? View.VISIBLE : View.GONE;
      cardVisibility = lyricsMode ? View.GONE : View.VISIBLE;
    } else {
      cardVisibility = 0;
      lyricsModeImageVisibility = 0;
    }
    final long lyricsFlags = dirtyFlags & 0x3eL;
    if (lyricsFlags != 0L) {
      // Loaded lyrics count only while they are wanted; 0x200 below marks this result.
      if (!showLyrics) {
        hasLyrics = false;
      }
      if (lyricsFlags != 0L) {
        dirtyFlags |= hasLyrics ? 0x200L : 0x100L;
      }
    } else {
      hasLyrics = false;
    }
    final long progressFlags = dirtyFlags & 0x3eL;
    int progressAlpha;
    if (progressFlags != 0L) {
      // Alpha is either 1 or 0, so the indicator is fully shown or hidden. For example, buffering
      // with lyrics loaded still gives 1.
      progressAlpha = (isBuffering || lyricsMissing) ? 1 : 0;
      if (progressFlags != 0L) {
        dirtyFlags |= progressAlpha != 0 ? 0x8000000L : 0x4000000L;
      }
    } else {
      progressAlpha = 0;
    }
    // 0x200 is set only when hasLyrics held, so notError is taken again from the state. Otherwise
    // it is forced to false just below.
    if ((dirtyFlags & 0x200L) != 0L) {
      notError = state != PlaybackStateCompat.STATE_ERROR;
    }
    final long lyricsViewFlags = dirtyFlags & 0x3eL;
    int lyricsVisibility;
    if (lyricsViewFlags != 0L) {
      if (!hasLyrics) {
        notError = false;
      }
      if (lyricsViewFlags != 0L) {
        dirtyFlags |= notError ? 0x2000000L : 0x1000000L;
      }
      // lyricsView is visible only when lyrics are shown, loaded, and state is not the error state.
      lyricsVisibility = notError ? View.VISIBLE : View.GONE;
    } else {
      lyricsVisibility = 0;
    }
    if ((dirtyFlags & 0x3cL) != 0L) {
      this.lyricsModeImage.setVisibility(lyricsModeImageVisibility);
      this.cardView.setVisibility(cardVisibility);
    }
    // Attached once, because onClick reads this.viewModel at click time; a later view model
    // needs no rewiring.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.skipNextButton.setOnClickListener(this.skipNextListener);
      this.playPauseButton.setOnClickListener(this.playPauseListener);
      this.skipPreviousButton.setOnClickListener(this.skipPreviousListener);
      this.repeatButton.setOnClickListener(this.repeatListener);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      // These writes run on playbackState changes, on a new model or on the first bind, but not on
      // metadata or lyrics changes alone.
      SharedUtils.setEnabledWithAlpha(this.skipNextButton, canSkipNext);
      SharedUtils.updatePlayPauseState(this.playPauseButton, state);
      this.repeatButton.setState(repeatMode);
      TextViewBindingAdapter.setText(this.errorText, errorMessage);
      this.errorOverlay.setVisibility(errorVisibility);
      this.errorLayout.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      this.durationText.setText(TimeFormatter.formatDuration(Long.valueOf(duration)));
      TextViewBindingAdapter.setText(this.artistText, metadataArtist);
      TextViewBindingAdapter.setText(this.titleText, metadataTitle);
      // The cover reloads on every metadata change, with a null URI when the metadata has no icon.
      SharedUtils.loadImage(this.coverImage, iconUri, null, null, null, 512.0F, null);
    }
    if ((dirtyFlags & 0x3eL) != 0L) {
      // setAlpha exists on View only from API 11, hence the guard.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.progressIndicator.setAlpha(progressAlpha);
      }
      this.lyricsView.setVisibility(lyricsVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      // 0x34 covers showLyrics, a new model and the first bind, so a metadata change alone never
      // rewrites the cover's visibility.
      this.coverImage.setVisibility(thumbnailVisibility);
    }
  }

  /**
   * True while any bit is set, including first-bind and branch bits.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
