/*
 * Connects the playlist header layout to PlaylistHeaderBinding. The public constructor maps the
 * layout once into three slots through viewIdMap. The private one passes the title and shuffle
 * button up, registers the binding on the root view and schedules a first pass. With no variables
 * or observed fields, dirtyFlags is the only state, guarded by the instance lock: construction and
 * invalidateAll set it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;

/**
 * Playlist header row with a title and a shuffle button image. No expressions are bound.
 */
public final class PlaylistHeaderBindingImpl extends PlaylistHeaderBinding {
    /**
     * Holds -1 only until the constructor stores 1.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both ids must exist in the inflated layout, or their slots stay empty and the casts below
        // receive null.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.btn_shuffle, 2);
    }

    public PlaylistHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot 0 receives the root view, which the private constructor casts to ConstraintLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private PlaylistHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (btn_shuffle) becomes shuffleButton and slot 1 (title) becomes title. The numbers
        // in viewIdMap decide which view lands where.
        super(bindingComponent, view, (ImageView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value makes hasPendingBindings() report pending work until the first
            // executeBindings().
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
        // Reading and zeroing under one lock means an invalidateAll that races with this pass
        // either lands before the read or leaves the flag set for the next pass.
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
