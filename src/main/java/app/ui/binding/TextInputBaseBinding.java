package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the title and artist input layouts of a song form.
 */
public abstract class TextInputBaseBinding extends ViewDataBinding {

    public static final int ID_UNSET;
    public final TextInputLayout artistLayout;
    public final TextInputLayout titleLayout;

    static {
        // Always 0. RecyclerViewLayoutBinding reads the same constant from LoadStateBaseBinding.
        ID_UNSET = 0;
    }

    public TextInputBaseBinding(Object bindingComponent, View view, TextInputLayout artistLayout,
                                TextInputLayout titleLayout) {
        super(bindingComponent, view, 0);
        this.artistLayout = artistLayout;
        this.titleLayout = titleLayout;
    }
}
