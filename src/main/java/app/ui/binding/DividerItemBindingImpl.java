/*
 * Binds a layout whose only mapped view is a divider and which has no variables or observed
 * fields, so a binding pass has nothing to write to views. The constructor marks one dirty bit and
 * requests a rebind. executeBindings then only clears the flags, and that is what makes
 * hasPendingBindings return false afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.libre.music.tube.R;

public final class DividerItemBindingImpl extends DividerItemBinding {
    /**
     * Starts at -1 so every bit reads as dirty; the constructor and invalidateAll set it to 1, and
     * only executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public DividerItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private DividerItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((MaterialDivider) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
            return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 1; } requestRebind(); }
}
