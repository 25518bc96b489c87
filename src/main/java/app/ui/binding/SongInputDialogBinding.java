/*
 * Binds the song input dialog form on SongInputBaseBinding, using the same id-to-slot map and flag
 * handling as SongInputBinding. The constructor resolves three slots, passes artist and title up,
 * tags the root and requests a rebind. executeBindings has nothing to write and only resets the
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.libre.music.tube.R;

public final class SongInputDialogBinding extends SongInputBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.song_title, 1);
        viewIdMap.put(R.id.song_artist, 2);
    }

    public SongInputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 for the root LinearLayout, 1 for song_title and 2 for song_artist.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private SongInputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the artist layout before the
        // title layout.
        super(bindingComponent, view, (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 keeps hasPendingBindings() true until the first executeBindings() clears
            // it.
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
