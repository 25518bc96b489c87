/*
 * Binds an AlbumOrPlaylistHeader to the header's five views. The public constructor maps six view
 * slots; the private one keeps slots 1 to 5 as fields and schedules a first pass through
 * invalidateAll. setItem, or setVariable with id 4, stores the item, sets bit 1 and requests a
 * rebind. executeBindings snapshots and zeroes mDirtyFlags under the instance lock, and if either
 * bit was set it rewrites all five views from the current item. A change that arrives during a
 * pass sets the flag again and waits for the next one.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.flow.SharedUtils;
import com.libre.music.tube.R;
import items.AlbumOrPlaylistHeader;

/**
 * Binding of item_youtube_header_album: an album's or playlist's cover, name, two subtitle lines
 * and its description, which is hidden when there is none. Bit 1 means the item changed and bit 2
 * the first bind.
 */
public final class AlbumHeaderBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final TextView secondSubtitle;
    public final TextView description;
    public AlbumOrPlaylistHeader mItem;
    public long mDirtyFlags = -1;

    public AlbumHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots with no id map: slot 0 is the root, and slots 1 to 5 are the thumbnail, title,
        // subtitle, second subtitle and description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private AlbumHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.thumbnail = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.subtitle = (TextView) views[3];
        this.secondSubtitle = (TextView) views[4];
        this.description = (TextView) views[5];
        // Every slot, slot 0 included, must hold a view, since setTag on a null entry throws.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 2, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    public void setItem(AlbumOrPlaylistHeader item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlbumOrPlaylistHeader item = this.mItem;
        if ((dirtyFlags & 3) != 0) {
            // A null item blanks the header.
            String description = item != null ? item.description : null;
            SharedUtils.loadThumbnail(this.thumbnail, item != null ? item.thumbnails : null, this.thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), false, null, null);
            TextViewBindingAdapter.setText(this.title, item != null ? item.name : null);
            TextViewBindingAdapter.setText(this.subtitle, item != null ? item.subtitle : null);
            TextViewBindingAdapter.setText(this.secondSubtitle, item != null ? item.secondSubtitle : null);
            TextViewBindingAdapter.setText(this.description, description);
            // An empty string still counts as a description and keeps the view visible; only null
            // hides it.
            this.description.setVisibility(description == null ? View.GONE : View.VISIBLE);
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
        if (variableId != 4) {
            return false;
        }
        setItem((AlbumOrPlaylistHeader) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
