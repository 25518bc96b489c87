/*
 * Holds one TextInputLayout, assigned once in the constructor. It declares no bound item, and the
 * 0 passed to the superclass registers no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractInputBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;

    public AbstractInputBinding(Object component, View root, TextInputLayout layout) {
        super(component, root, 0);
        this.inputLayout = layout;
    }
}
