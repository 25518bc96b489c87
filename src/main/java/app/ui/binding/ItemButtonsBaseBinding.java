package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import items.SearchHistoryItem;

/**
 * Base for search history rows with two image buttons, an icon and a title. mItem holds the
 * bound entry.
 */
public abstract class ItemButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton removeButton;

    public final ImageButton fillTextButton;

    public final ImageView icon;

    public final TextView titleView;

    public SearchHistoryItem mItem;

    public ItemButtonsBaseBinding(Object bindingComponent, View view, ImageButton removeButton,
                                  ImageButton fillTextButton, ImageView icon, TextView titleView) {
        super(bindingComponent, view, 0);
        this.removeButton = removeButton;
        this.fillTextButton = fillTextButton;
        this.icon = icon;
        this.titleView = titleView;
    }

    /**
     * SearchHistoryBinding stores the item and sets flag bit 1 for the next executeBindings().
     */
    public abstract void setItem(SearchHistoryItem item);
}
