/*
 * Reuses the single-text binding for the description row, so the root must be a TextView driven by
 * setText or variable id 6.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_youtube_description: a description text, the root view itself. It binds its
 * text as TextHeaderItemBinding does.
 */
public final class DescriptionItemBinding extends TextHeaderItemBinding {
    public DescriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
