package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base that holds a shuffle button and a title, both supplied by the subclass.
 */
public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView shuffleButton;

    public final TextView title;

    public ItemBaseBinding(Object bindingComponent, View view, ImageView shuffleButton,
                           TextView title) {
        super(bindingComponent, view, 0);
        this.shuffleButton = shuffleButton;
        this.title = title;
    }
}
