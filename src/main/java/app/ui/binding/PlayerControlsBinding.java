/*
 * Declares the view holder for the player controls layout, storing its buttons, progress bar,
 * texts and thumbnail in final fields set once by the constructor. The player view model is
 * attached afterwards through the abstract setViewModel, which a subclass must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsanix.music.ui.widgets.PlayPauseButton;
import com.torsanix.music.ui.widgets.SkipNextButton;

import viewmodels.PlayerViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public final PlayPauseButton playPauseButton;
    public final SkipNextButton skipNextButton;
    public final View backgroundView;
    public final LinearProgressIndicator progressIndicator;
    public final TextView titleView;
    public final TextView artistView;
    public final ImageView thumbnail;

    /**
     * Null until set; the constructor does not assign it.
     */
    public PlayerViewModel viewModel;

    public PlayerControlsBinding(Object bindingComponent,
                                 View view,
                                 PlayPauseButton playPauseButton,
                                 SkipNextButton skipNextButton,
                                 View backgroundView,
                                 LinearProgressIndicator progressIndicator,
                                 TextView titleView,
                                 TextView artistView,
                                 ImageView thumbnail
    ) {
        // Reserves two observable slots in the base, numbered 0 and 1, for a subclass to register
        // listeners on.
        super(bindingComponent, view, 2);
        this.playPauseButton = playPauseButton;
        this.skipNextButton = skipNextButton;
        this.backgroundView = backgroundView;
        this.progressIndicator = progressIndicator;
        this.titleView = titleView;
        this.artistView = artistView;
        this.thumbnail = thumbnail;
    }

    public abstract void setViewModel(PlayerViewModel viewModel);
}
