/*
 * Declares the player screen's binding. Final fields hold the transport buttons, cover card and
 * image, lyrics view and lyrics-mode image, progress slider and indicator, time texts, error views
 * and a banner ad view, and a field holds the PlayerViewModel variable. The constructor only
 * stores views handed in by a subclass such as PlayerBindingImpl. That subclass inflates the
 * layout, reads the view model and makes every view update. The four observable slots reserved
 * here are the ones that subclass registers by local id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.torsanix.music.ui.widgets.LyricsView;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.RepeatButton;
import com.torsanix.music.ui.widgets.SkipNextButton;
import com.torsanix.music.ui.widgets.SkipPreviousButton;

import viewmodels.PlayerViewModel;

public abstract class PlayerBinding extends ViewDataBinding {

    public final com.applovin.mediation.ads.MaxAdView adView;

    public final ImageView favoriteButton;

    public final ImageView lyricsModeImage;

    public final SkipNextButton skipNextButton;

    public final PlayPauseButton playPauseButton;

    public final SkipPreviousButton skipPreviousButton;

    public final RepeatButton repeatButton;

    public final MaterialCardView cardView;

    public final ConstraintLayout cardViewContainer;

    public final TextView durationText;

    public final TextView errorText;

    public final CircularProgressIndicator progressIndicator;

    public final LyricsView lyricsView;

    public final View errorOverlay;

    public final TextView positionText;

    /**
     * PlayerBindingImpl passes null for this, so in that subclass the field holds no view.
     */
    public final ConstraintLayout rightPart;

    public final Slider progressSlider;

    public final TextView artistText;

    public final TextView titleText;

    public final ImageView coverImage;


    public PlayerViewModel viewModel;

    /**
     * Implementations store the model in viewModel and schedule a rebind. PlayerBindingImpl also
     * sets its own dirty bit, so every view group is recomputed from the new instance.
     */
    public abstract void setViewModel(PlayerViewModel viewModel);

    public PlayerBinding(
            Object bindingComponent, View root, com.applovin.mediation.ads.MaxAdView adView, ImageView favoriteButton, ImageView lyricsModeImage, SkipNextButton skipNextButton,
            PlayPauseButton playPauseButton, SkipPreviousButton skipPreviousButton, RepeatButton repeatButton, MaterialCardView cardView, ConstraintLayout cardViewContainer, TextView durationText,
            TextView errorText, CircularProgressIndicator progressIndicator, LyricsView lyricsView, View errorOverlay, TextView positionText, ConstraintLayout rightPart,
            Slider progressSlider, TextView artistText, TextView titleText, ImageView coverImage
    ) {
        // The 4 reserves four observable slots. PlayerBindingImpl uses ids 0 to 3 for metadata,
        // lyrics, the show-lyrics preference and playback state.
        super(bindingComponent, root, 4);
        this.adView = adView;
        this.favoriteButton = favoriteButton;
        this.lyricsModeImage = lyricsModeImage;
        this.skipNextButton = skipNextButton;
        this.playPauseButton = playPauseButton;
        this.skipPreviousButton = skipPreviousButton;
        this.repeatButton = repeatButton;
        this.cardView = cardView;
        this.cardViewContainer = cardViewContainer;
        this.durationText = durationText;
        this.errorText = errorText;
        this.progressIndicator = progressIndicator;
        this.lyricsView = lyricsView;
        this.errorOverlay = errorOverlay;
        this.positionText = positionText;
        this.rightPart = rightPart;
        this.progressSlider = progressSlider;
        this.artistText = artistText;
        this.titleText = titleText;
        this.coverImage = coverImage;
    }

}
