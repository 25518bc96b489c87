/*
 * Inflates the single text input dialog layout and keeps its root frame and its text input layout,
 * so callers reach both without searching the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogSingleTextInputBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final TextInputLayout inputLayout;

    public DialogSingleTextInputBinding(FrameLayout frameLayout, TextInputLayout textInputLayout) {
        this.rootLayout = frameLayout;
        this.inputLayout = textInputLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent. If the view with R.id.text_input is absent, it throws a
     * NullPointerException naming that resource instead of returning a binding with a null field.
     */
    public static DialogSingleTextInputBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_single_text_input, null, false);
        int i = R.id.text_input;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, i);
        if (textInputLayout != null) {
            return new DialogSingleTextInputBinding((FrameLayout) inflate, textInputLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
