/*
 * Holds the card, title, subtitle, thumbnail, three badge images and overflow button of a playlist
 * row, all final and assigned once in the constructor. mItem is the only mutable field. A
 * subclass's setItem stores the item there and schedules a rebind, as PlaylistItemBinding does.
 * The 0 given to the superclass registers no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.playlist.PlaylistItem;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractPlaylistItemBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final ImageView badgeOne;
    public final ImageView badgeThree;
    public final ImageView badgeTwo;
    public final AppCompatImageButton moreButton;
    public PlaylistItem mItem;
    public final TextView title;
    public final ImageView thumbnail;
    public final TextView subtitle;

    public abstract void setItem(PlaylistItem item);

    /**
     * Parameter order differs from field order.
     */
    public AbstractPlaylistItemBinding(Object component, View root, AppCompatImageButton moreButton, MaterialCardView card, TextView subtitle, ImageView thumbnail, ImageView badgeOne, ImageView badgeTwo, ImageView badgeThree, TextView title) {
        super(component, root, 0);
        this.moreButton = moreButton;
        this.card = card;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.badgeThree = badgeThree;
        this.title = title;
    }
}
