package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import items.SearchHistoryItem;

/**
 * Base for search history rows with two image buttons, a thumbnail and a title. mItem holds the
 * bound entry.
 */
public abstract class ItemButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton playButton;

    public final ImageButton removeButton;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public SearchHistoryItem mItem;

    public ItemButtonsBaseBinding(Object bindingComponent, View view, ImageButton imageButton,
                                  ImageButton imageButton1, ImageView imageView, TextView textView) {
        super(bindingComponent, view, 0);
        this.playButton = imageButton;
        this.removeButton = imageButton1;
        this.thumbnailView = imageView;
        this.titleView = textView;
    }

    /**
     * SearchHistoryBinding stores the item and sets flag bit 1 for the next u().
     */
    public abstract void setItem(SearchHistoryItem item);
}
