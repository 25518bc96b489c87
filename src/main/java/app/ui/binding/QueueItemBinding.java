/*
 * Binds one queue row to a MediaSessionCompat.QueueItem. setItem or setVariable stores the item
 * and sets bit 1, while the constructor and invalidateAll set bit 2; requestRebind later runs
 * executeBindings. That method swaps the flags out under the lock, reads the icon URI and the
 * title from the item's description, and pushes them into thumbnail and titleView. The subtitle,
 * drag handle, content layout and selected indicator are mapped but never written here.
 */
package app.ui.binding;

import android.net.Uri;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.flow.SharedUtils;
import com.libre.music.tube.R;

/**
 * Row bound to a session QueueItem. Only the thumbnail and the title are drawn from it.
 */
public final class QueueItemBinding extends QueueItemBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 0 to 2 have no id entry here, and the constructor clears the tags of the views
        // held in those slots.
        viewIdMap.put(R.id.content, 3);
        viewIdMap.put(R.id.subtitle, 4);
        viewIdMap.put(R.id.drag_handle, 5);
        viewIdMap.put(R.id.selected_indicator, 6);
    }

    public QueueItemBinding(DataBindingComponent bindingComponent,
                            View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private QueueItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes thumbnail, slot 5 (drag_handle) becomes dragHandle and slot 4
        // becomes subtitleView. Of these, executeBindings() writes only to thumbnail.
        super(bindingComponent, view, (ImageView) bindings[1],
                (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        // contentLayout and selectedIndicator are cast but kept only in locals, so the binding
        // exposes no field for them.
        LinearLayout contentLayout = (LinearLayout) bindings[3];
        FrameLayout selectedIndicator = (FrameLayout) bindings[6];
        thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the first bind, so executeBindings() draws the row before any setItem
            // call.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(MediaSessionCompat.QueueItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false without touching the item. A value that is not a
        // QueueItem for id 4, the same id setItem notifies, fails the cast with a
        // ClassCastException.
        if (variableId != 4) return false;
        setItem((MediaSessionCompat.QueueItem) variable);
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them, but bit 2 alone still passes
            // the mask-3 check in executeBindings, so the row is redrawn from the current mItem.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iconUrl = null;
        CharSequence title = null;
        MediaDescriptionCompat description = null;
        MediaSessionCompat.QueueItem item = this.mItem;
        Uri iconUri = null;

        // Mask 3 covers both bits. After the constructor the flags are 2, after a later setItem
        // they are 1, and after a setItem before the first bind they are 3, so all of these
        // redraw, while 0 skips every view write.
        if ((dirtyFlags & 3L) != 0) {

            // A null item or a null description leaves the icon and title null, and
            // executeBindings() still writes those nulls to the views.
            description = item != null ? item.getDescription() : null;

            if (description != null) {
                iconUri = description.getIconUri();

                title = description.getTitle();
            }

            iconUrl = iconUri != null ? iconUri.toString() : null;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Passes the thumbnail_radius and list_thumbnail_size dimensions as pixel floats read
            // from the thumbnail's own resources. A null URL is handed on unchanged.
            SharedUtils.loadImage(thumbnail, iconUrl, thumbnail.getResources()
                    .getDimension(R.dimen.thumbnail_radius), null, null, thumbnail.getResources()
                    .getDimension(R.dimen.list_thumbnail_size), null);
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
}
