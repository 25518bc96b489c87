/*
 * Holds direct references to the six views of a list row: menu button, offline icon, selection
 * card, subtitle, thumbnail and title. It declares no variables and reserves zero observable
 * slots, so nothing in this class reacts to data changes; a subclass or the caller sets the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageButton menuButton;

    public final ImageView offlineIcon;

    public final MaterialCardView selectedIndicator;

    public final TextView subtitleText;

    public final ImageView thumbnail;

    public final TextView title;


    public ListItemBinding(
            Object bindingComponent, View root, androidx.appcompat.widget.AppCompatImageButton menuButton, ImageView offlineIcon, MaterialCardView selectedIndicator, TextView subtitleText,
            ImageView thumbnail, TextView title
    ) {
        // The base class gets only the root and a zero observable count. The views live in these
        // final fields and are assigned once here.
        super(bindingComponent, root, 0);
        this.menuButton = menuButton;
        this.offlineIcon = offlineIcon;
        this.selectedIndicator = selectedIndicator;
        this.subtitleText = subtitleText;
        this.thumbnail = thumbnail;
        this.title = title;
    }

}
