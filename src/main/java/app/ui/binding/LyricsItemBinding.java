/*
 * Attaches a lyrics row layout to AbstractLyricsBinding's four views but binds no variables.
 * setVariable rejects every id, and executeBindings only clears the dirty flag. A rebind therefore
 * writes nothing to the views, and whatever they show is set outside this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.libre.music.tube.R;

public final class LyricsItemBinding extends AbstractLyricsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyrics, 1);
        sViewsWithIds.put(R.id.provider, 2);
        sViewsWithIds.put(R.id.synced, 3);
        sViewsWithIds.put(R.id.btn_view, 4);
    }

    public LyricsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the root LinearLayout at 0 and the four id-listed views at 1 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LyricsItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot order differs from the parameter order: slot 4 (btn_view) is passed first as
        // btnView, then slots 1 to 3.
        super(bindingComponent, root, (ImageView) views[4], (TextView) views[1], (TextView) views[2], (ImageView) views[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag this class uses. Setting it makes hasPendingBindings true
            // until the first executeBindings.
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
        // The method only resets the flag, so hasPendingBindings stays false until invalidateAll
        // sets bit 1 again.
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

    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
}
