package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import items.CatalogueItem;

/**
 * Base for rows that show a CatalogueItem as a title, a subtitle and a thumbnail.
 */
public abstract class MediaItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView subtitleView;


    public final TextView titleView;


    public final ImageView thumbnailView;

    public CatalogueItem item;

    public MediaItemBaseBinding(Object bindingComponent, View view, TextView subtitleView,
                                ImageView thumbnailView, TextView titleView) {
        super(bindingComponent, view, 0);
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    /**
     * MediaItemBinding stores the item and sets flag bit 1, so the next u() redraws all three
     * views.
     */
    public abstract void setItem(CatalogueItem item);
}
