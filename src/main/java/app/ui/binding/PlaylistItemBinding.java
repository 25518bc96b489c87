/*
 * Binds a PlaylistItem into a card row. The title comes from the track name, and the subtitle from
 * either the track description or a pluralised song count. The main image and three badge images
 * come from the track's thumbnail URL and the item's thumbnail list. setItem and invalidateAll set
 * a dirty bit and request a rebind. executeBindings then takes the bits under the lock, derives
 * local branch bits from the item, and writes every view in one pass. The main image uses the URL
 * or, without one, the first list entry. The badges are shown only when there is no URL and more
 * than one list entry.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flow.SharedUtils;
import app.playlist.PlaylistItem;
import app.playlist.PlaylistTrack;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.libre.music.tube.R;

import java.util.List;

public final class PlaylistItemBinding extends AbstractPlaylistItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the item changed and bit 2 means invalidate all. Outside the constructor only
     * these two bits are stored here. The higher bits exist only in executeBindings' local copy.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by id. Slots 1 to 6, which receive bound values, are found
        // through their layout tags by mapBindings.
        sViewsWithIds.put(R.id.selected_indicator, 7);
        sViewsWithIds.put(R.id.thumbnail_container, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.btn_more_action, 10);
    }

    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indices 0 to 10, which the private constructor casts to their view
        // types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[6] becomes subtitle and receives the description or song count line. views[5]
        // becomes title and receives the track name.
        super(bindingComponent, root, (AppCompatImageButton) views[10], (MaterialCardView) views[7], (TextView) views[6], (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Clears the binding tags that mapBindings used to locate these views.
        this.subtitle.setTag(null);
        this.thumbnail.setTag(null);
        this.badgeOne.setTag(null);
        this.badgeTwo.setTag(null);
        this.badgeThree.setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root view, so a library lookup such as
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 2 makes the first pass write every view even before setItem. A null item
            // then binds a null title, the zero-song count text, a null main image and hidden
            // badges.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // app.ui.binding.AbstractPlaylistItemBinding
    public final void setItem(PlaylistItem item) {
        // Only the dirty bit is written under the lock. mItem is assigned before it and read back
        // in executeBindings.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 5 is the same variable id that setVariable accepts for the item.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setItem that arrives during binding sets
            // a fresh bit and asks for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlaylistItem item = this.mItem;
        // Mask 3 covers both the item-changed bit and the invalidate-all bit. Every view write
        // below is gated on it.
        long itemDirtyFlags = dirtyFlags & 3;
        List<String> thumbnails;
        PlaylistTrack track;
        int size;
        String thumbnailUrl;
        String name;
        boolean showsDescription;
        boolean hasFourThumbnails;
        boolean hasTwoThumbnails;
        boolean hasThreeThumbnails;
        boolean noThumbnailUrl;
        if (itemDirtyFlags != 0) {
            // A null item, track or thumbnail list reduces to size 0, a null URL and name, and
            // showsDescription false. The row still binds, with empty values.
            if (item != null) {
                thumbnails = item.thumbnails;
                track = item.track;
            } else {
                track = null;
                thumbnails = null;
            }
            if (thumbnails != null) {
                size = thumbnails.size();
            } else {
                size = 0;
            }
            if (track != null) {
                thumbnailUrl = track.thumbnailUrl;
                name = track.name;
                showsDescription = track.showsDescription();
            } else {
                thumbnailUrl = null;
                name = null;
                showsDescription = false;
            }
            if (itemDirtyFlags != 0) {
                // This pair of bits records which subtitle source to compute later, so only one of
                // the description and the song-count text is built.
                if (showsDescription) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example with 3 thumbnails: the bits for at least two (0x2000) and at least three
            // (0x800) are set, and the bit for fewer than four (0x100) is set. badgeOne and
            // badgeTwo then get entries 1 and 2, and badgeThree gets null.
            hasFourThumbnails = size >= 4;
            hasTwoThumbnails = size >= 2;
            hasThreeThumbnails = size >= 3;
            noThumbnailUrl = thumbnailUrl == null;
            if ((dirtyFlags & 3) != 0) {
                if (hasFourThumbnails) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasTwoThumbnails) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasThreeThumbnails) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (noThumbnailUrl) {
                    // 8 and 0x8000 mark the no-URL path. 0x8000 also enables the fallback to the
                    // first list thumbnail, checked below.
                    dirtyFlags = dirtyFlags | 8L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x4000L;
                }
            }
        } else {
            // Java's definite-assignment rule needs every local set here. None of these values
            // reaches a view, because every write is gated on mask 3.
            hasFourThumbnails = false;
            track = null;
            thumbnails = null;
            size = 0;
            thumbnailUrl = null;
            name = null;
            showsDescription = false;
            hasTwoThumbnails = false;
            hasThreeThumbnails = false;
            noThumbnailUrl = false;
        }
        long fallbackDirtyFlags = dirtyFlags & 0x8000L;
        boolean hasThumbnails;
        if (fallbackDirtyFlags != 0) {
            // hasThumbnails is computed only on the no-URL path. Bit 0x20 then marks that entry 0
            // must be fetched for the main image.
            hasThumbnails = size >= 1;
            if (fallbackDirtyFlags != 0) {
                if (hasThumbnails) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasThumbnails = false;
        }
        String description;
        if ((dirtyFlags & 0x20000L) != 0 && track != null) {
            description = track.description;
        } else {
            description = null;
        }
        // Example with no URL: 2 entries give true, while 1 entry gives false, and that single
        // entry goes to the main view instead.
        boolean showMosaic = (dirtyFlags & 8L) != 0 && size > 1;
        String songCountText;
        String fourthThumbnail;
        String thirdThumbnail;
        String secondThumbnail;
        // 0x12a00 combines the three thumbnail-count bits with the song-count bit. List reads and
        // the plural lookup run only when one of them applies.
        if ((dirtyFlags & 0x12a00L) != 0) {
            if ((dirtyFlags & 0x2a00L) != 0) {
                if (item != null) {
                    thumbnails = item.thumbnails;
                }
                fourthThumbnail = (dirtyFlags & 0x200L) != 0 && thumbnails != null ? (String) ViewDataBinding.getFromList(thumbnails, 3) : null;
                secondThumbnail = (dirtyFlags & 0x2000L) != 0 && thumbnails != null ? (String) ViewDataBinding.getFromList(thumbnails, 1) : null;
                thirdThumbnail = (dirtyFlags & 0x800L) != 0 && thumbnails != null ? (String) ViewDataBinding.getFromList(thumbnails, 2) : null;
            } else {
                fourthThumbnail = null;
                thirdThumbnail = null;
                secondThumbnail = null;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                int songCount;
                if (item != null) {
                    songCount = item.songCount;
                } else {
                    songCount = 0;
                }
                // songCount selects the plural form and is also its format argument.
                songCountText = this.subtitle.getResources().getQuantityString(R.plurals.song_count, songCount, Integer.valueOf(songCount));
            } else {
                songCountText = null;
            }
        } else {
            songCountText = null;
            fourthThumbnail = null;
            thirdThumbnail = null;
            secondThumbnail = null;
        }
        long bindDirtyFlags = dirtyFlags & 3;
        String secondLine;
        int mosaicVisibility;
        if (bindDirtyFlags != 0) {
            // With a URL present, the mosaic is forced off whatever the list size.
            if (!noThumbnailUrl) {
                showMosaic = false;
            }
            // Badge sources beyond the list size are set to null.
            if (!hasFourThumbnails) {
                fourthThumbnail = null;
            }
            if (!hasThreeThumbnails) {
                thirdThumbnail = null;
            }
            if (!hasTwoThumbnails) {
                secondThumbnail = null;
            }
            // On the description path a null track description gives a null subtitle, not the song
            // count.
            secondLine = showsDescription ? description : songCountText;
            if (bindDirtyFlags != 0) {
                dirtyFlags |= showMosaic ? 128L : 64L;
            }
            // All three badges share one visibility: VISIBLE for the mosaic, GONE
            // otherwise. Example: no URL and 4 thumbnails puts thumbnails[0] in the main view and
            // [1] to [3] in visible badges. A URL with 4 thumbnails shows the URL, and the badges
            // are still loaded but hidden.
            mosaicVisibility = showMosaic ? View.VISIBLE : View.GONE;
        } else {
            // These values are not applied, because the writes below require mask 3.
            mosaicVisibility = 0;
            secondLine = null;
            fourthThumbnail = null;
            thirdThumbnail = null;
            secondThumbnail = null;
        }
        String firstThumbnail;
        if ((dirtyFlags & 0x20L) != 0) {
            if (item != null) {
                thumbnails = item.thumbnails;
            }
            if (thumbnails != null) {
                firstThumbnail = (String) ViewDataBinding.getFromList(thumbnails, 0);
            } else {
                firstThumbnail = null;
            }
        } else {
            firstThumbnail = null;
        }
        long applyDirtyFlags = dirtyFlags & 3;
        // Without a thumbnail URL the first list thumbnail is used instead.
        String mainThumbnail = applyDirtyFlags != 0 ? noThumbnailUrl ? (dirtyFlags & 0x8000L) == 0 || !hasThumbnails ? null : firstThumbnail : thumbnailUrl : null;
        if (applyDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitle, secondLine);
            ImageView thumbnailView = this.thumbnail;
            // Only the main image receives the queue-music drawable, in loadImage's fifth
            // argument. The badge loads pass none.
            SharedUtils.loadImage(thumbnailView, mainThumbnail, null, null, AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.ic_queue_music), null, null);
            // Each badge's visibility is set before its image load, so hidden badges still receive
            // their source or null.
            this.badgeOne.setVisibility(mosaicVisibility);
            SharedUtils.loadImage(this.badgeOne, secondThumbnail, null, null, null, null, null);
            this.badgeTwo.setVisibility(mosaicVisibility);
            SharedUtils.loadImage(this.badgeTwo, thirdThumbnail, null, null, null, null, null);
            this.badgeThree.setVisibility(mosaicVisibility);
            SharedUtils.loadImage(this.badgeThree, fourthThumbnail, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.title, name);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only id 5 is accepted and cast to PlaylistItem, so a value of another type there throws
     * ClassCastException.
     */
    @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 5) return false; setItem((PlaylistItem) variable); return true; }
    /**
     * Any pending bits are replaced with 2, which still satisfies mask 3, so every view rebinds on
     * the next pass.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 2; } requestRebind(); }
}
