/*
 * Keeps a header row in step with one SectionHeader. setItem stores the item, sets bit 0x1 and
 * queues a rebind. executeBindings snapshots and clears the bits under the lock, then reads the
 * title, subtitle and endpoint. It writes the texts and visibilities only when bit 0x1 or 0x2 is
 * set. The view slots come once from mapBindings, with no id table.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;
import com.torsanix.innertube.models.NavigationEndpoint;

import androidx.databinding.adapters.TextViewBindingAdapter;
import items.SectionHeader;

/**
 * Shows a SectionHeader's texts, plus an icon shown only for items with an endpoint.
 */
public final class HeaderBindingImpl extends HeaderBinding {
  /**
   * This is slot 3 of the mapped views. The superclass does not take it, so it is held here.
   */
  public final ImageView iconView;

  /**
   * Starts with all bits set; the constructor narrows this to 0x2 before the first pass.
   */
  public long dirtyFlags = -1L;

  public HeaderBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // Four slots cover the highest index read, 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private HeaderBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slots 2 and 1 go to the superclass in its parameter order; a wrong cast fails here at
    // construction.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.iconView = (ImageView) bindings[3];
    this.iconView.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 is the first-bind bit and setItem sets 0x1. Both lie in the 0x3 mask, so either one
      // recomputes every view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observed fields exist, so this never reports a change.
    return false;
  }

  @Override
  public final void setItem(final SectionHeader item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Property id 3 matches the id that setVariable accepts.
    this.notifyPropertyChanged(3);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Because the word is cleared under the lock, a setItem during this pass leaves bit 0x1 set
      // for the next pass.
      this.dirtyFlags = 0L;
    }
    final SectionHeader itemLocal = this.item;
    final long itemFlags = dirtyFlags & 0x3L;
    String itemSubtitle = null;
    int iconVisibility = 0;
    String itemTitle;
    int subtitleVisibility;
    if (itemFlags != 0L) {
      NavigationEndpoint itemEndpoint = null;
      // A null item clears both texts, hides the icon and hides the subtitle view.
      if (itemLocal != null) {
        itemTitle = itemLocal.title;
        itemEndpoint = itemLocal.endpoint;
        itemSubtitle = itemLocal.subtitle;
      } else {
        itemSubtitle = null;
        itemTitle = null;
      }
      final boolean hasEndpoint = itemEndpoint != null;
      final boolean noSubtitle = itemSubtitle == null;
      if (itemFlags != 0L) {
        // Bits 0x4 to 0x20 only record branch outcomes within this pass.
        dirtyFlags |= hasEndpoint ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= noSubtitle ? 0x8L : 0x4L;
      }
      // Only a null subtitle hides its view; an empty string counts as present.
      iconVisibility = hasEndpoint ? View.VISIBLE : View.GONE;
      subtitleVisibility = noSubtitle ? View.GONE : View.VISIBLE;
    } else {
      // With neither bit set no view is written, so these defaults never reach a view.
      itemTitle = null;
      subtitleVisibility = 0;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      // Example: an item with an endpoint and a null subtitle gives a VISIBLE icon and a GONE
      // subtitle view.
      this.iconView.setVisibility(iconVisibility);
      // subtitleText gets the subtitle and is hidden with it; titleText gets the title.
      TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
      this.subtitleText.setVisibility(subtitleVisibility);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Any id other than 3 is refused. A value that is not a SectionHeader throws a
   * ClassCastException.
   */
  @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 3) return false; setItem((SectionHeader) variable); return true; }
  /**
   * Resets to the first-bind bit, which recomputes every view just as bit 0x1 does.
   */
  @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 2; } requestRebind(); }
}
