/*
 * Fills one album row from an AlbumEntity through the data-binding cycle. The constructor maps the
 * inflated views, tags the root with this binding and schedules a first bind. setItem, or
 * setVariable with id 4, stores the entity, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and, if any are set, rewrites
 * title, song count and thumbnail together; the more-actions button is exposed but never bound
 * here.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.flow.SharedUtils;
import com.libre.music.tube.R;
import model.AlbumEntity;

/**
 * Binding of item_album: a local album's thumbnail, title and song count. Bit 1 means the item
 * changed and bit 2 the first bind.
 */
public final class AlbumItemBinding extends ViewDataBinding {
    /**
     * Places views that are found by id, not by binding tag, at a fixed slot of the array
     * mapBindings returns; btn_more_action goes to slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_more_action, 4);
    }

    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final AppCompatImageButton btnMoreAction;
    public AlbumEntity mItem;
    /**
     * The field initializer sets -1, but the constructor's invalidateAll replaces it with 2 before
     * any bind.
     */
    public long mDirtyFlags = -1;

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 3 hold the root and the three tagged views and slot 4 the id-mapped button,
        // so the array has 5 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.subtitle = (TextView) views[3];
        this.btnMoreAction = (AppCompatImageButton) views[4];
        ((View) views[0]).setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // Lets code that holds only the root view look this binding up again.
        root.setTag(R.id.dataBinding, this);
        // Stays last because the bind it schedules reads the fields assigned above.
        invalidateAll();
    }

    public void setItem(AlbumEntity item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setItem arriving during the bind sets a fresh bit
            // and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        AlbumEntity item = this.mItem;
        // Mask 3 covers both bits. A first bind with no item (flags 2) still runs and blanks the
        // views, and a later setItem (flags 1) refreshes them; every view depends on the item, so
        // there is no finer split.
        if ((dirtyFlags & 3) != 0) {
            // A null item blanks the row.
            int songCount = item != null ? item.songCount : 0;
            TextViewBindingAdapter.setText(this.title, item != null ? item.title : null);
            // songCount both picks the plural form and fills in the number: 1 selects the singular
            // form and 12 the plural form showing 12.
            TextViewBindingAdapter.setText(this.subtitle, item != null ? this.subtitle.getResources().getQuantityString(R.plurals.song_count, songCount, songCount) : null);
            SharedUtils.loadImage(this.thumbnail, item != null ? item.thumbnailUrl : null, this.thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), null, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music_note), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so no field change ever marks this binding
        // dirty.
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
        if (variableId != 4) {
            return false;
        }
        // A wrong type throws ClassCastException here; null is accepted and blanks the row at the
        // next bind.
        setItem((AlbumEntity) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is dropped; mask 3 still rebinds
            // everything from the current mItem.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
