/*
 * Holds a linear root layout and its text edit field. getRoot returns the linear layout, and this
 * class does no inflating or lookup of its own, so callers must pass both views in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class EditTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextInputEditText editText;

    public EditTextBinding(LinearLayout linearLayout, TextInputEditText textInputEditText) {
        this.rootLayout = linearLayout;
        this.editText = textInputEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

}
