/*
 * Attaches a list layout holding a create-playlist row and a RecyclerView to
 * AbstractRecyclerBinding. It binds no variables: setVariable rejects every id and executeBindings
 * only clears the dirty flag. The binding itself therefore writes nothing into either view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.libre.music.tube.R;

public final class PlaylistListBinding extends AbstractRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 becomes createPlaylist and index 2 the recycler view. Slot 0 is cast to
        // LinearLayout, so changing a view's type in the layout makes these casts fail at
        // inflation.
        sViewsWithIds.put(R.id.create_playlist, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public PlaylistListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root LinearLayout at 0 and the two id-listed views at 1 and
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private PlaylistListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (LinearLayout) views[1], (RecyclerView) views[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // Registers this binding on the root view so a lookup by root view returns it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks a pending pass, so hasPendingBindings is true until executeBindings
            // first runs.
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
        // Only the flag is reset. No view is written here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Every id returns false, so any variable offered to this binding is reported as not handled.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
}
