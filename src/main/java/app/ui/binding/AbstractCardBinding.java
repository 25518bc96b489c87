package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import items.NavigationButton;

/**
 * Base for a card that shows an NavigationButton title with a coloured indicator view. It tracks no
 * observed fields.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {
    public final MaterialCardView card;
    public final View indicator;
    public NavigationButton mItem;
    public final TextView title;

    public abstract void setItem(NavigationButton item);

    public AbstractCardBinding(Object component, View root, MaterialCardView card, View indicator, TextView title) {
        super(component, root, 0);
        this.card = card;
        this.indicator = indicator;
        this.title = title;
    }
}
