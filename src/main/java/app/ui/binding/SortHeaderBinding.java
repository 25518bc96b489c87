package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torsanix.music.ui.widgets.SortOrderImageView;

/**
 * Base for sort headers. Subclasses pass views in order: icon, name, count, sort order.
 */
public abstract class SortHeaderBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView nameText;

  public final TextView countText;

  public final SortOrderImageView sortOrderView;

  public SortHeaderBinding(Object bindingComponent, final View root,
      ImageView iconView, TextView nameText, TextView countText,
      SortOrderImageView sortOrderView) {
    // The 0 declares no observed fields.
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.nameText = nameText;
    this.countText = countText;
    this.sortOrderView = sortOrderView;
  }
}
