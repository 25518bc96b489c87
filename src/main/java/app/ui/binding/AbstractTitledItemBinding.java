package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import items.NavigationButton;

/**
 * Base for rows that show an NavigationButton title and icon. A subclass's setItem must store the item
 * in mItem and schedule a rebind.
 */
public abstract class AbstractTitledItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public NavigationButton mItem;
    /**
     * Holds the layout argument, not the constructor's root view parameter that has the same name.
     */
    public final LinearLayout root;
    public final TextView title;

    public abstract void setItem(NavigationButton item);

    public AbstractTitledItemBinding(Object component, View root, LinearLayout layout, ImageView icon, TextView title) {
        super(component, root, 0);
        this.root = layout;
        this.icon = icon;
        this.title = title;
    }
}
