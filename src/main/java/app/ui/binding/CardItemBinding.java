/*
 * Holds references to a card row's seven child views, fixed once by the constructor, together with
 * the CatalogueItem tied to the row. Concrete subclasses implement setItem to supply that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import items.CatalogueItem;

/**
 * Base for list rows of a CatalogueItem. The item field starts null until setItem supplies one.
 */
public abstract class CardItemBinding extends ViewDataBinding {
  public final AppCompatImageButton moreButton;

  public final TextView titleText;

  public final LinearLayout secondaryLine;

  public final MaterialCardView selectedIndicator;

  public final TextView subtitleText;

  public final ImageView thumbnailView;

  public final TextView indicatorText;

  public CatalogueItem item;

  public CardItemBinding(Object bindingComponent, final View root,
      AppCompatImageButton moreButton, TextView titleText,
      LinearLayout secondaryLine, MaterialCardView selectedIndicator, TextView subtitleText,
      ImageView thumbnailView, TextView indicatorText) {
    // The trailing 0 is the local field count passed to ViewDataBinding, so no observable fields
    // are tracked for change callbacks.
    super(bindingComponent, root, 0);
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.secondaryLine = secondaryLine;
    this.selectedIndicator = selectedIndicator;
    this.subtitleText = subtitleText;
    this.thumbnailView = thumbnailView;
    this.indicatorText = indicatorText;
  }

  /**
   * Implementations decide how the given item reaches the views; nothing in this base class reads
   * the item field.
   */
  public abstract void setItem(CatalogueItem item);
}
