/*
 * Holds the artist and title input layouts of a song input form as final fields for subclasses,
 * passing 0 observed local fields to the data binding base.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class SongInputBaseBinding extends ViewDataBinding {

    public final TextInputLayout artistLayout;

    public final TextInputLayout titleLayout;

    public SongInputBaseBinding(Object bindingComponent, View view, TextInputLayout artistLayout,
                                TextInputLayout songTitle) {
        super(bindingComponent, view, 0);
        this.artistLayout = artistLayout;
        this.titleLayout = songTitle;
    }
}
