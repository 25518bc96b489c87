package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.libre.music.tube.R;
import androidx.appcompat.content.res.AppCompatResources;
import items.SearchHistoryItem;

/**
 * Row for a SearchHistoryItem. The icon depends on the type, and the remove button is visible only
 * for type 1.
 */
public final class SearchHistoryBinding extends ItemButtonsBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 4 is the only mapped id. The root and slots 1 to 3 are not in this map.
        viewIdMap.put(R.id.fill_text_btn, 4);
    }

    public SearchHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private SearchHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes removeButton, slot 4 (fill_text_btn) becomes fillTextButton, slot 1
        // becomes icon and slot 2 becomes titleView.
        super(bindingComponent, view, (ImageButton) bindings[3],
                (ImageButton) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        removeButton.setTag(null);
        icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the first bind, so executeBindings() draws the row even without setItem.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(SearchHistoryItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable iconDrawable = null;
        String title = null;
        int itemType = 0;
        int historyFlag = 0;
        SearchHistoryItem item = this.mItem;
        int searchFlag = 0;
        int removeButtonVisibility = View.VISIBLE;

        if ((dirtyFlags & 3L) != 0) {

            // A null item leaves the type at 0, so the remove button is hidden and the history icon
            // is used.
            if (item != null) {
                // read item.title
                title = item.title;

                // read item.type
                itemType = item.type;
            }
            // Type 1 sets historyFlag and type 2 sets searchFlag. Any other type sets neither.
            historyFlag = itemType == 1 ? 1 : 0;
            searchFlag = itemType == 2 ? 1 : 0;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= historyFlag != 0 ? 32 : 16;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= searchFlag != 0 ? 8 : 4;
            }
            // the button is only shown for type 1 entries
            if (historyFlag == 0) {
                // The default, View.VISIBLE, is used only when the type is 1.
                removeButtonVisibility = View.GONE;
            }
            // Only type 2 gets the search icon. Every other type, including 0, gets the history
            // icon.
            iconDrawable = AppCompatResources.getDrawable(icon.getContext(),
                    searchFlag != 0 ? R.drawable.ic_search : R.drawable.ic_history);
        }
        if ((dirtyFlags & 3L) != 0) {
            removeButton.setVisibility(removeButtonVisibility);
            icon.setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText(titleView,
                    title);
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

    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 4) return false; setItem((SearchHistoryItem) variable); return true; }
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 2; } requestRebind(); }
}
