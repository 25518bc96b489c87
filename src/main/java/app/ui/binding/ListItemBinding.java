package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one list row. It declares no variable, so nothing here is rebound from observed
 * data; the six views are fixed at construction.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageButton menuButton;

    public final ImageView thumbnailImage;

    public final MaterialCardView itemCard;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final TextView durationText;


    public ListItemBinding(
            Object bindingComponent, View root, androidx.appcompat.widget.AppCompatImageButton menuButton, ImageView thumbnailImage, MaterialCardView itemCard, TextView subtitleText,
            ImageView iconImage, TextView durationText
    ) {
        // Zero observed local fields, matching the absence of any variable in this binding.
        super(bindingComponent, root, 0);
        this.menuButton = menuButton;
        this.thumbnailImage = thumbnailImage;
        this.itemCard = itemCard;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.durationText = durationText;
    }

}
