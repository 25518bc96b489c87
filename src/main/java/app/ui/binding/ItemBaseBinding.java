package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base that holds one image view and one text view, both supplied by the subclass.
 */
public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    public ItemBaseBinding(Object bindingComponent, View view, ImageView imageView,
                           TextView textView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
