/*
 * Binds one string into a TextView that is also the layout root. setText, or setVariable with id
 * 6, stores the string, sets bit 1 and requests a rebind, and executeBindings copies the stored
 * value into the view. The class is not final, so layouts with the same single-text shape subclass
 * it.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.libre.music.tube.R;

/**
 * Binding of item_text_header: one line of text, the root view itself. Bit 1 means the text changed
 * and bit 2 the first bind.
 */
public class TextHeaderItemBinding extends ViewDataBinding {
    public final TextView text;
    public String mText;
    public long mDirtyFlags = -1;

    public TextHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: the root is the sole bound view, so it must be a TextView or the cast
        // fails.
        this.text = (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Comes last so that the scheduled first bind sees the text field assigned above.
        invalidateAll();
    }

    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 6 matches the id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 means both the first bind and every setText write the current mText; null clears
        // the view.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, this.mText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 6) {
            return false;
        }
        setText((String) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending text bit, but the next bind still reads mText, so no text is
            // lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
