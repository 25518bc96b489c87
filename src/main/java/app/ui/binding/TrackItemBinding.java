/*
 * Declares the view holder for a track list row, storing its thumbnail, texts, status icons,
 * progress bar, spacer, selection card and buttons once in final fields. The row's song is
 * supplied through the abstract setItem, which TrackItemBindingImpl implements by storing it in
 * item and scheduling a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import model.SongWithAlbum;

public abstract class TrackItemBinding extends ViewDataBinding {

    public final AppCompatImageButton moreButton;

    public final ImageView offlineIcon;

    public final ImageView dragHandle;

    public final ImageView explicitIndicator;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialCardView selectedIndicator;

    public final TextView subtitleView;

    public final Space spacer;

    public final ImageView thumbnail;

    public final TextView titleView;

    /**
     * Null until setItem runs; TrackItemBindingImpl binds a null item as an empty, non-video row.
     */
    public SongWithAlbum item;

    public TrackItemBinding(Object bindingComponent,
                            View rootView,
                            AppCompatImageButton moreButton,
                            ImageView offlineIcon,
                            ImageView dragHandle,
                            ImageView explicitIndicator,
                            LinearProgressIndicator progressIndicator,
                            MaterialCardView selectedIndicator,
                            TextView subtitleView,
                            Space spacer,
                            ImageView thumbnail,
                            TextView titleView
    ) {
        // No observable slots: the row does not observe its song, so it changes only when setItem
        // or invalidateAll triggers a new pass.
        super(bindingComponent, rootView, 0);
        this.moreButton = moreButton;
        this.offlineIcon = offlineIcon;
        this.dragHandle = dragHandle;
        this.explicitIndicator = explicitIndicator;
        this.progressIndicator = progressIndicator;
        this.selectedIndicator = selectedIndicator;
        this.subtitleView = subtitleView;
        this.spacer = spacer;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    public abstract void setItem(SongWithAlbum item);
}
