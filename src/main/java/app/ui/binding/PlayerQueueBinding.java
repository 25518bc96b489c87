/*
 * Declares the view holder for the player queue layout: the constructor stores its action bar
 * buttons, shuffle button, overlay, title and info texts and the queue list once.
 * PlayerQueueBindingImpl supplies the views and implements setViewModel, observing three sources
 * of the view model in the three slots reserved here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.music.ui.widgets.ShuffleButton;

import viewmodels.PlayerViewModel;

public abstract class PlayerQueueBinding extends ViewDataBinding {
    public final LinearLayout actionBar;
    public final ImageView addToLibraryButton;
    public final ConstraintLayout collapseLayout;
    public final ImageView overlay;
    public final ImageView moreButton;
    public final ImageView queueButton;
    public final ShuffleButton shuffleButton;
    public final LinearLayout contentLayout;
    public final TextView queueInfoView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Read by PlayerQueueBindingImpl on each binding pass and in its click handler, which both
     * treat null as no data.
     */
    public PlayerViewModel viewModel;

    public PlayerQueueBinding(Object bindingComponent,
                              View view,
                              LinearLayout actionBar,
                              ImageView addToLibraryButton,
                              ConstraintLayout collapseLayout,
                              ImageView overlay,
            ImageView moreButton,
            ImageView queueButton,
                              ShuffleButton shuffleButton,
                              LinearLayout contentLayout,
                              TextView queueInfoView,
                              TextView titleView,
                              RecyclerView recyclerView
    ) {
        // Three observable slots: PlayerQueueBindingImpl uses 0 for the shuffle preference, 1 for
        // the playback state flow and 2 for the queue title flow.
        super(bindingComponent, view, 3);
        this.actionBar = actionBar;
        this.addToLibraryButton = addToLibraryButton;
        this.collapseLayout = collapseLayout;
        this.overlay = overlay;
        this.moreButton = moreButton;
        this.queueButton = queueButton;
        this.shuffleButton = shuffleButton;
        this.contentLayout = contentLayout;
        this.queueInfoView = queueInfoView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlayerViewModel viewModel);
}
