/*
 * Holds artist and title input layouts as final fields for a data-bound form, passing 0 observed
 * local fields. SongInputBinding extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBaseBinding extends ViewDataBinding {

    public final TextInputLayout artistLayout;
    public final TextInputLayout titleLayout;

    public TextInputBaseBinding(Object bindingComponent, View view, TextInputLayout artistLayout,
                                TextInputLayout titleLayout) {
        super(bindingComponent, view, 0);
        this.artistLayout = artistLayout;
        this.titleLayout = titleLayout;
    }
}
