/*
 * Base binding for a divider row; it passes 0 as the count of observed local fields.
 */
package app.ui.binding;

import android.view.View;

/**
 * Base that adds no view fields of its own.
 */
public abstract class DividerItemBinding extends androidx.databinding.ViewDataBinding {

    public DividerItemBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }
}
