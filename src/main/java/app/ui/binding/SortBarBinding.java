/*
 * Binds a sort header layout. It maps four child view IDs to array slots, collects those views
 * with mapBindings and passes them to SortHeaderBinding in its shuffle, count, name and order
 * sequence. Binding work is empty: executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange accept nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;
import com.torsanix.music.ui.widgets.SortOrderImageView;

public final class SortBarBinding extends SortHeaderBinding {
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.sort_name, 1);
    viewIdMap.put(R.id.sort_order, 2);
    viewIdMap.put(R.id.btn_shuffle, 3);
    viewIdMap.put(R.id.count_text, 4);
  }

  public SortBarBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 5 slots: slot 0 is the root ConstraintLayout and slots 1 to 4 follow viewIdMap, so the casts
    // in the private constructor depend on these numbers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private SortBarBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slot 3 (btn_shuffle) becomes shuffleButton, slot 4 (count_text) becomes countText and slot 1
    // (sort_name) becomes sortName.
    super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (SortOrderImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marking the binding dirty before requestRebind makes hasPendingBindings report true until
    // the scheduled executeBindings resets the flag.
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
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
   * Returning false tells callers that no layout variable exists to set.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 1; } requestRebind(); }
}
