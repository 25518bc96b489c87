/*
 * Binds a song row layout. The static map gives each child view ID a slot, mapBindings fills an
 * array with those views under the root, and the private constructor hands six of them to
 * ListItemBinding in its expected order. No variables or observed fields are bound, so the dirty
 * flag only records that an initial or requested rebind is pending until executeBindings clears
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.libre.music.tube.R;

public final class SongItemBinding extends ListItemBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Set to 1 in the constructor and in invalidateAll, and to 0 by executeBindings; any nonzero
   * value means a rebind is pending.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.selected_indicator, 1);
    viewIdMap.put(R.id.thumbnail, 2);
    viewIdMap.put(R.id.content, 3);
    viewIdMap.put(R.id.title, 4);
    viewIdMap.put(R.id.offline_icon, 5);
    viewIdMap.put(R.id.subtitle, 6);
    viewIdMap.put(R.id.btn_more_action, 7);
  }

  public SongItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 8 is the slot count: slot 0 holds the root layout and slots 1 to 7 hold the views listed in
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private SongItemBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Argument order must match ListItemBinding's constructor.
    super(bindingComponent, root, (AppCompatImageButton) bindings[7], (ImageView) bindings[5], (MaterialCardView) bindings[1], (TextView) bindings[6], (ImageView) bindings[2], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets it be found again from the
    // view.
    root.setTag(R.id.dataBinding, this);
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

  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 1; } requestRebind(); }
}
