/*
 * Binds the loading state layout by mapping its views into slots once, handing them to the base
 * class and tagging the root with this binding. There are no variables, so executeBindings only
 * clears the dirty flags, and hasPendingBindings is true from construction or invalidateAll until
 * the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.libre.music.tube.R;

public final class LoadStateBinding extends LoadStateBaseBinding {
    public long dirtyFlags = -1L;

    /**
     * Maps view ids to binding slots: error message 1, progress bar 2, retry 3 and report 4. Slot
     * 0 is the LinearLayout whose tag the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.error_msg, 1);
        viewIdMap.put(R.id.progress_bar, 2);
        viewIdMap.put(R.id.btn_retry, 3);
        viewIdMap.put(R.id.btn_report, 4);
    }

    public LoadStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots cover indexes 0 through 4, which viewIdMap and the constructor use.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private LoadStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4],
                (Button) bindings[3], (TextView) bindings[1], (CircularProgressIndicator) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets data binding find it again from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 makes hasPendingBindings() true until the first executeBindings().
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
