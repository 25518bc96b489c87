/*
 * Keeps a navigation card in step with one NavigationButton. setItem records the item and marks it
 * dirty. executeBindings derives the stroke colour, the indicator background, the indicator
 * visibility and the title, then writes them together. The dirty word is read and cleared under
 * the lock, so a setItem during a pass leaves a bit for the next one.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.libre.music.tube.R;

import items.NavigationButton;

/**
 * Binds an NavigationButton into a card: the title, the stroke colour and a coloured indicator.
 */
public final class NavigationTileBinding extends AbstractCardBinding {
    /**
     * Bit 1 marks a new item and bit 2 a pending full bind. Higher bits exist only in the local
     * copy during one pass.
     */
    public long mDirtyFlags;

    public NavigationTileBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: slot 0 is cast to MaterialCardView, 1 to View and 2 to TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private NavigationTileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (MaterialCardView) views[0], (View) views[1], (TextView) views[2]);
        this.mDirtyFlags = -1;
        this.card.setTag(null);
        this.indicator.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first full bind; setItem adds bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so a change inside the item reaches the views only through
        // another setItem.
        return false;
    }

    @Override // app.ui.binding.AbstractCardBinding
    public final void setItem(NavigationButton item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 4 matches the id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        Long color;
        long colorValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationButton item = this.mItem;
        int strokeColor = 0;
        String title = null;
        int visibility = 0;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // A null item leaves the title null and the colour absent.
                color = item.color;
                title = item.title;
            } else {
                color = null;
            }
            if (color != null) {
                // intValue keeps the low 32 bits of the Long as an ARGB int.
                colorValue = color.intValue();
            } else {
                colorValue = 0;
            }
            boolean hasColor = color != null;
            if ((dirtyFlags & 3) != 0) {
                // Bits 8 and 4 record whether a colour exists but are never read later in this
                // pass.
                if (hasColor) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // The cast loses nothing, because colorValue already holds an int value. For example,
            // a colour of 0xFF2196F3L ends up as the int 0xFF2196F3.
            strokeColor = (int) colorValue;
            // The indicator is shown only when a colour exists. Without one, the stroke and the
            // indicator background both get 0, which as an ARGB int is fully transparent.
            if (hasColor) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        }
        // Without bit 1 or 2 nothing is written, so the defaults above never reach a view.
        if ((dirtyFlags & 3) != 0) {
            this.card.setStrokeColor(strokeColor);
            // A new ColorDrawable is created on every bind, even when the colour is unchanged.
            this.indicator.setBackground(new ColorDrawable(strokeColor));
            this.indicator.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass, because bit 2 stays set until
            // then.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Any id other than 4 is refused. A value of the wrong type throws a ClassCastException.
     */
    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 4) return false; setItem((NavigationButton) variable); return true; }
    /**
     * Resets to the first-bind bit and drops a pending bit 1. A full rebind covers it.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 2; } requestRebind(); }
}
