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
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView title;

    public abstract void setItem(PlaylistItem item);

    /**
     * Parameter order differs from field order. imageView becomes thumbnail, imageView2 to
     * imageView4 become badgeOne to badgeThree, and textView becomes subtitle.
     */
    public AbstractPlaylistItemBinding(Object component, View root, AppCompatImageButton button, MaterialCardView card, TextView title, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        super(component, root, 0);
        this.moreButton = button;
        this.card = card;
        this.title = title;
        this.thumbnail = imageView;
        this.badgeOne = imageView2;
        this.badgeTwo = imageView3;
        this.badgeThree = imageView4;
        this.subtitle = textView;
    }
}
