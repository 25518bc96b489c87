package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.playlist.PlaylistItem;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for playlist rows: a main thumbnail plus three badge image views that can show extra
 * thumbnails as a mosaic.
 */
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
     * Parameter order differs from field order. imageView becomes thumbnail, and imageView2 to
     * imageView4 become badgeOne to badgeThree.
     */
    public AbstractPlaylistItemBinding(Object component, View root, AppCompatImageButton button, MaterialCardView card, TextView subtitle, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView title) {
        super(component, root, 0);
        this.moreButton = button;
        this.card = card;
        this.subtitle = subtitle;
        this.thumbnail = imageView;
        this.badgeOne = imageView2;
        this.badgeTwo = imageView3;
        this.badgeThree = imageView4;
        this.title = title;
    }
}
