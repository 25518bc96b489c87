/*
 * Connects the layout that holds a recycler view and a circular progress indicator to
 * ProgressListBinding. The public constructor maps the layout's views into three slots with
 * sViewsWithIds. The private one hands the indicator and the list to the base class, clears the
 * root's tag and stores the binding on the root view. mDirtyFlags is the only state: construction
 * and invalidateAll set it and request a rebind, executeBindings zeroes it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.libre.music.tube.R;

/**
 * Has no bound variables. It only exposes the progress indicator and the recycler view, and each
 * pass just clears the pending flag.
 */
public final class ProgressListBindingImpl extends ProgressListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These indexes feed views[1] and views[2] in the private constructor, out of the 3 slots
        // requested. Slot 0 is the root and is cast to FrameLayout.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public ProgressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ProgressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (CircularProgressIndicator) views[2], (RecyclerView) views[1]);
        // Replaced by 1 below before requestRebind runs, so no pass reads -1.
        this.mDirtyFlags = -1;
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the first executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so both 1 and -1 report pending work.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id is refused, so the call reports false and changes nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
}
