package app.ui.binding;

import android.view.View;

/**
 * Base that adds no view fields of its own.
 */
public abstract class EmptyBaseBinding extends androidx.databinding.ViewDataBinding {

    public EmptyBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
