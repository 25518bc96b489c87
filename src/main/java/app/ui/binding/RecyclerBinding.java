/*
 * Binds a layout whose only mapped view is a RecyclerView. With no variables, executeBindings just
 * clears the flags, and hasPendingBindings reports whether a constructor or invalidateAll call is
 * still unhandled.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.libre.music.tube.R;

public final class RecyclerBinding extends RecyclerBaseBinding {
    public long dirtyFlags = -1L;

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           View view) {
        // One slot and no id map, so slot 0 is the RecyclerView passed up. Its plain tag is
        // cleared next, and the root gets this binding under R.id.dataBinding.
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 keeps hasPendingBindings() true until the first executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 1; } requestRebind(); }
}
