/*
 * Fills one artist row from an ArtistEntity. setItem, or setVariable with id 4, stores the entity,
 * sets bit 1 and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then writes the name and loads the thumbnail; the more-actions button is exposed for callers but
 * not bound here.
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
import model.ArtistEntity;

/**
 * Binding of item_artist: a local artist's round thumbnail and name. Bit 1 means the item
 * changed and bit 2 the first bind.
 */
public final class ArtistItemBinding extends ViewDataBinding {
    /**
     * Places the id-found more-actions button at slot 3 of the mapped array, after the tagged
     * root, thumbnail and title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_more_action, 3);
    }

    public final ImageView thumbnail;
    public final TextView title;
    public final AppCompatImageButton btnMoreAction;
    public ArtistEntity mItem;
    /**
     * Overwritten to 2 by the constructor's invalidateAll before any bind.
     */
    public long mDirtyFlags = -1;

    public ArtistItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: three tagged views plus the id-mapped button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ArtistItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.btnMoreAction = (AppCompatImageButton) views[3];
        ((View) views[0]).setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        // Lets code holding only the root view look this binding up.
        root.setTag(R.id.dataBinding, this);
        // Comes last so that the scheduled bind reads the assigned view fields.
        invalidateAll();
    }

    public void setItem(ArtistEntity item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a concurrent setItem sets a fresh bit and gets its
            // own pass.
            this.mDirtyFlags = 0;
        }
        ArtistEntity item = this.mItem;
        // Mask 3: the first bind (2) blanks or fills the row and each setItem (1) refreshes it.
        if ((dirtyFlags & 3) != 0) {
            // A null item blanks the row; the thumbnail is circle-cropped.
            TextViewBindingAdapter.setText(this.title, item != null ? item.name : null);
            // The corner-radius argument is null here, unlike the album row, and the size comes
            // from the thumbnail's own resources.
            SharedUtils.loadImage(this.thumbnail, item != null ? item.thumbnailUrl : null, null, true, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music_note), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here marks the binding dirty.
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
        // A wrong type throws ClassCastException; null is accepted and blanks the row.
        setItem((ArtistEntity) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, replacing any pending item bit; the bind still reads the current mItem.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
