/*
 * Binds a NavigationButton's title into a TextView and shows or hides an ImageView depending on
 * whether the item's icon string is null. setItem stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings takes the bits under the lock and writes both views when bit 1 or the
 * invalidate-all bit 2 is set. The three views come from layout tags alone, since no id map is
 * passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.libre.music.tube.R;

import items.NavigationButton;

/**
 * Binds an NavigationButton title and an optional icon into a LinearLayout row. Slot 0 is both the root
 * view and the root field.
 */
public final class TextItemBinding extends AbstractTitledItemBinding {
    /**
     * Bit 1 means the item changed and bit 2 means invalidate all. Bits 4 and 8 exist only in
     * executeBindings' local copy.
     */
    public long mDirtyFlags;

    public TextItemBinding(DataBindingComponent component, View root) {
        // The null id map means all three slots are found through layout tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TextItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2]);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass write the views even with a null item, giving a null
            // title and a GONE icon.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // app.ui.binding.AbstractTitledItemBinding
    public final void setItem(NavigationButton item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 4 is the same variable id that setVariable accepts for the item.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setItem during binding sets a fresh bit
            // and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationButton item = this.mItem;
        String title = null;
        int visibility = 0;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                title = item.title;
            }
            // The icon is VISIBLE only when item.icon is non-null. A null item or a null icon
            // hides it (GONE).
            String icon = item != null ? item.icon : null;
            boolean hasIcon = icon != null;
            if ((dirtyFlags & 3) != 0) {
                if (hasIcon) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (hasIcon) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Only visibility is set on the icon view. The icon string is checked for null but
            // never loaded as an image here.
            this.icon.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Id 4 is routed to setItem with a cast. Every other id returns false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 4) return false; setItem((NavigationButton) variable); return true; }
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 2; } requestRebind(); }
}
