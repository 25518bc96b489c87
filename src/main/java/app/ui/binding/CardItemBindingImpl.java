/*
 * Keeps a card row in step with one CatalogueItem. setItem stores the item, raises a dirty bit and
 * queues a rebind. executeBindings later snapshots the dirty word, derives the texts, the
 * thumbnail list and two visibilities from the item's type and thumbnails, and writes them to the
 * views. The view array is built once by mapBindings from the root. The dirty word is shared
 * between the setter and the bind pass and is only touched under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flow.SharedUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.libre.music.tube.R;
import com.torsanix.innertube.models.Thumbnail;

import items.ArtistItem;
import items.CatalogueItem;
import items.VideoItem;

import java.util.List;

/**
 * Binds a CatalogueItem into the card row views. Bit 1 of mDirtyFlags means the item changed and bit 2
 * means the first full bind is pending. Higher bits only record which branch a derived value took
 * during one executeBindings pass.
 */
public final class CardItemBindingImpl extends CardItemBinding {
    /**
     * mapBindings reads this table to place each view found by id at its slot. One table is shared
     * by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Outside a pass this holds only bits 1 and 2; the higher bits exist only in the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // Each value is an index into the views array read by the private constructor. Indexes
        // must stay below the count of 10 passed with this table.
        sViewsWithIds.put(R.id.selected_indicator, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.secondary_line, 7);
        sViewsWithIds.put(R.id.added_to_library, 8);
        sViewsWithIds.put(R.id.btn_more_action, 9);
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is walked once into a 10-slot array, which the private constructor then casts
        // slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (AppCompatImageButton) views[9], (TextView) views[2], (LinearLayout) views[7], (MaterialCardView) views[5], (TextView) views[4], (ImageView) views[1], (TextView) views[3]);
        // The lock block below immediately narrows this to the first-bind bit.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnailView.setTag(null);
        this.indicatorText.setTag(null);
        // The root's tag points back at this binding, so the binding can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 alone makes the first executeBindings bind every view, even before setItem
            // runs. A null item then gives null text and thumbnails.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so a change inside the item's own fields never
        // marks the binding dirty; only a new setItem does.
        return false;
    }

    @Override // app.ui.binding.CardItemBinding
    public final void setItem(CatalogueItem song) {
        // The field is written before the flag is raised, so the queued rebind reads the new item.
        this.item = song;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 4 is the same id that setVariable accepts for the item.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        boolean thumbnailsEmpty = false;
        boolean isVideoItem = false;
        boolean isArtistItem = false;
        String indicatorText = null;
        boolean hasHqThumbnails = false;
        int titleVisibility = 0;
        int thumbnailVisibility = 0;
        String subtitle = null;
        boolean thumbnailGone = false;
        // Flags are read and cleared under the lock. A setItem that races with this pass sets bit
        // 1 again and queues another bind, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CatalogueItem item = this.item;
        List<Thumbnail> thumbnails = null;
        // Everything below is recomputed only when bit 1 or bit 2 is set. With neither bit, no
        // view is touched.
        if ((dirtyFlags & 3) != 0) {
            isVideoItem = item instanceof VideoItem;
            isArtistItem = item instanceof ArtistItem;
            // 19 is 1, 2 and 16. Bit 16 is never set before this point, so this test matches the
            // enclosing one. Bit 8 marks a video and bit 4 anything else; only bit 8 is read
            // later.
            if ((dirtyFlags & 19) != 0) {
                if (isVideoItem) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (item != null) {
                indicatorText = item.getIndicatorText();
                thumbnails = item.getThumbnails();
                subtitle = item.getSubtitle();
            }
            // A null list leaves thumbnailsEmpty false, so a null list is treated like a non-empty
            // one below.
            if (thumbnails != null) {
                thumbnailsEmpty = thumbnails.isEmpty();
            }
            // Bit 32 marks an empty list, and bit 16 a non-empty or null one. Bit 16 falls inside
            // mask 19 below, but that test already holds because bit 1 or 2 is set.
            if ((dirtyFlags & 3) != 0) {
                if (thumbnailsEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        // Bit 8 can be set only in a pass where bit 1 or 2 was set and the item is a VideoItem.
        if ((dirtyFlags & 8) != 0) {
            VideoItem videoItem = null;
            if (item != null) {
                // The cast cannot fail, because bit 8 is set only when the item is a VideoItem.
                videoItem = (VideoItem) item;
            }
            // Only non-null is checked, so an empty hqThumbnails list still counts as present.
            if ((videoItem != null ? videoItem.hqThumbnails : null) != null) {
                hasHqThumbnails = true;
            }
        }
        if ((dirtyFlags & 19) != 0) {
            if (isVideoItem) {
                // thumbnailGone becomes true only for a VideoItem whose hqThumbnails is non-null.
                thumbnailGone = hasHqThumbnails;
            }
            // Bits 512, 256, 128 and 64 record branch outcomes but are never read in this pass.
            if ((dirtyFlags & 3) != 0) {
                if (thumbnailGone) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                boolean isHqVideo = thumbnailGone;
                // From here thumbnailGone means "empty thumbnail list, or video with hqThumbnails".
                // The thumbnail view is GONE in that case and VISIBLE otherwise. titleText
                // is VISIBLE only in the hqThumbnails case. Examples: a video with hqThumbnails
                // gives titleText VISIBLE and thumbnail GONE. A plain song with two thumbnails
                // gives titleText GONE and thumbnail VISIBLE.
                thumbnailGone = thumbnailsEmpty || isHqVideo;
                if (isHqVideo) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
                if ((dirtyFlags & 3) != 0) {
                    if (thumbnailGone) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (thumbnailGone) {
                    thumbnailVisibility = View.GONE;
                } else {
                    thumbnailVisibility = View.VISIBLE;
                }
            }
        }
        // With neither bit 1 nor bit 2 set, the pass ends without touching any view.
        if ((3 & dirtyFlags) != 0) {
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            // loadThumbnail is called on every bind, even right after the view is set GONE. The
            // list is null when there is no item.
            this.thumbnailView.setVisibility(thumbnailVisibility);
            // isArtistItem is true only for an ArtistItem. The radius and size are read from
            // dimension resources on every bind.
            SharedUtils.loadThumbnail(this.thumbnailView, thumbnails, this.thumbnailView.getResources().getDimension(R.dimen.thumbnail_radius), isArtistItem, this.thumbnailView.getResources().getDimension(R.dimen.list_thumbnail_size), null);
            TextViewBindingAdapter.setText(this.indicatorText, indicatorText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // This reports true right after construction, because bit 2 stays set until the first pass
        // runs.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 4 is accepted; a value that is not a CatalogueItem throws a
     * ClassCastException.
     */
    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 4) return false; setItem((CatalogueItem) variable); return true; }
    /**
     * This resets the word to the first-bind bit alone and drops a pending bit 1. Both bits
     * recompute every view, so no change is lost.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 2; } requestRebind(); }
}
