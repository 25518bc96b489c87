/*
 * Holds the three card views, which the subclass hands in after it maps the layout, and the
 * CatalogueItem last passed to setItem. The constructor takes the views in subtitle, thumbnail,
 * title order, which differs from the field order, so a subclass must pass them that way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import items.CatalogueItem;

/**
 * Base for square cards that show a CatalogueItem as a title, a subtitle and a thumbnail.
 */
public abstract class SquareItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final TextView subtitleView;


    public final TextView titleView;


    public final ImageView thumbnailView;

    public CatalogueItem item;

    public SquareItemBaseBinding(Object bindingComponent, View view, TextView subtitleView,
                                ImageView thumbnailView, TextView titleView) {
        super(bindingComponent, view, 0);
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    /**
     * SquareItemBinding stores the item and sets flag bit 1, so the next executeBindings() redraws
     * all three views.
     */
    public abstract void setItem(CatalogueItem item);
}
