package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.libre.music.tube.R;

/**
 * Binding whose single slot is a RecyclerView. Nothing is bound to it.
 */
public final class RecyclerBinding extends RecyclerBaseBinding {
    public long dirtyFlags = -1L;

    public RecyclerBinding(androidx.databinding.d_2 bindingComponent,
                           View view) {
        // Slot 0 holds the root, so the layout's root itself must be a RecyclerView or this cast
        // fails.
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.B(view, 1, null)[0]);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 keeps y() true until the first u().
            dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void u() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
