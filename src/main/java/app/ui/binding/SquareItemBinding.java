/*
 * Renders one CatalogueItem as a square card. setItem, or setVariable with id 4, stores the item
 * and schedules a rebind; executeBindings, run later, reads the title, subtitle and thumbnails and
 * pushes them to the three views, with the thumbnail drawn through SharedUtils.loadThumbnail.
 * dirtyFlags is shared between the setter and the binding pass and, after construction, is touched
 * only under the instance lock. Each pass snapshots and zeroes it, so a change made while a pass
 * runs waits for the next one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.flow.SharedUtils;
import com.libre.music.tube.R;
import com.torsanix.innertube.models.Thumbnail;

import items.ArtistItem;
import items.CatalogueItem;

import java.util.List;

/**
 * Square card bound to a CatalogueItem. Flag bit 1 means a new item was set and bit 2 means the first bind.
 * Either one triggers a full redraw in executeBindings().
 */
public final class SquareItemBinding extends SquareItemBaseBinding {

    public long dirtyFlags = -1L;

    public SquareItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View view) {
        // Four slots with no id map: slot 0 is the root, and slots 1 to 3 hold the thumbnail,
        // title and subtitle that the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private SquareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is passed as the subtitle, slot 1 as the thumbnail and slot 2 as the title,
        // matching the base constructor's parameter order.
        super(bindingComponent, view, (TextView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        thumbnailView.setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings() draw the row even if setItem is never called.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(CatalogueItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 makes the next executeBindings() read the item again.
            dirtyFlags |= 1L;
        }
        // Id 4 is the id setVariable accepts, so observers of the item property hear of the
        // change.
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
        String subtitle = null;
        Float smallThumbnailSize = null;
        String title = null;
        List<Thumbnail> thumbnails = null;
        CatalogueItem item = this.item;
        boolean isArtist = false;

        // Mask 3 covers bit 1 (item set) and bit 2 (first bind).
        if ((dirtyFlags & 3L) != 0) {
            // With a null item, title, subtitle and thumbnails stay null and are still pushed to
            // the views, which blanks the row.
            if (item != null) {
                title = item.getTitle();

                // read item.thumbnails
                thumbnails = item.getThumbnails();

                subtitle = item.getSubtitle();
            }

            // instanceof is false for null, so an empty row gets the non-artist look.
            isArtist = item instanceof ArtistItem;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isArtist ? 8 : 4;
            }
            // artists get a square thumbnail
            if (isArtist) {
                // Non-artists pass no width, so it follows the image's aspect ratio. Artists pass
                // square_thumbnail_size both as the width and as the last argument.
                smallThumbnailSize = thumbnailView.getResources()
                        .getDimension(R.dimen.square_thumbnail_size);
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(subtitleView,
                    subtitle);
            // The radius and square size are read from resources on every redraw.
            SharedUtils.loadThumbnail(thumbnailView, thumbnails, thumbnailView.getResources()
                            .getDimension(R.dimen.thumbnail_radius), isArtist, smallThumbnailSize,
                    thumbnailView.getResources().getDimension(R.dimen.square_thumbnail_size));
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

    /**
     * Any other id is refused and nothing changes; a value that is not a CatalogueItem throws
     * ClassCastException before anything is stored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 4) return false; setItem((CatalogueItem) variable); return true; }
    /**
     * Overwrites any pending bit 1 with bit 2, and nothing is lost: the mask 3 in executeBindings
     * redraws from the current item in either case.
     */
    @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 2; } requestRebind(); }
}
