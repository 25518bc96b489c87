/*
 * Abstract holder for the four views of a sort header. They are assigned once in the constructor
 * and exposed as final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torsanix.music.ui.widgets.SortOrderImageView;

/**
 * Base for sort headers. Subclasses pass views in order: shuffle button, count, sort name, sort
 * order.
 */
public abstract class SortHeaderBinding extends ViewDataBinding {
  public final ImageView shuffleButton;

  public final TextView countText;

  public final TextView sortName;

  public final SortOrderImageView sortOrderView;

  public SortHeaderBinding(Object bindingComponent, final View root,
      ImageView shuffleButton, TextView countText, TextView sortName,
      SortOrderImageView sortOrderView) {
    // The 0 means ViewDataBinding tracks no observable fields for this binding.
    super(bindingComponent, root, 0);
    this.shuffleButton = shuffleButton;
    this.countText = countText;
    this.sortName = sortName;
    this.sortOrderView = sortOrderView;
  }
}
