/*
 * Binds one track row to a SongWithAlbum. setItem stores the item and sets bit 0x1, while the
 * constructor and invalidateAll set 0x2. Either bit, tested with mask 0x3, makes executeBindings
 * read the song's video flag, thumbnail URL, title and numeric state. From these it sets the
 * visibility of the offline icon, explicit indicator, spacer and loading container, whether the
 * progress bar is indeterminate, the thumbnail image and the title text. Nothing is observed, so
 * an in-place change to the song is not shown until setItem or invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.libre.music.tube.R;

import model.SongEntity;
import model.SongWithAlbum;
import app.flow.SharedUtils;

public final class TrackItemBindingImpl extends TrackItemBinding {

        /**
         * Slots 8 to 12 are found by resource id; slots 0 to 7 are the views whose tags the
         * constructor clears.
         */
        public static final SparseIntArray sViewsWithIds;

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.selected_indicator, 8);
            sViewsWithIds.put(R.id.content, 9);
            sViewsWithIds.put(R.id.subtitle, 10);
            sViewsWithIds.put(R.id.btn_more_action, 11);
            sViewsWithIds.put(R.id.drag_handle, 12);
        }

        public long dirtyFlags = -1L;
        /**
         * Exists only in this class, not in TrackItemBinding, and is driven by the loading state
         * computed in executeBindings.
         */
        public final LinearLayout loadingContainer;

        public TrackItemBindingImpl(DataBindingComponent component, View root) {
            // 13 slots, 0 to 12: the root, seven tagged views and the five views in the table.
            this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
        }

        private TrackItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {

            super(component, root, (AppCompatImageButton) bindings[11], (ImageView) bindings[4], (ImageView) bindings[12],
                    (ImageView) bindings[3], (LinearProgressIndicator) bindings[7], (MaterialCardView) bindings[8],
                    (TextView) bindings[10], (Space) bindings[5], (ImageView) bindings[1], (TextView) bindings[2]);
            offlineIcon.setTag(null);
            explicitIndicator.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Taken from slot 6 here because the base constructor has no parameter for it.
            loadingContainer = (LinearLayout) bindings[6];
            loadingContainer.setTag(null);
            progressIndicator.setTag(null);
            spacer.setTag(null);
            thumbnail.setTag(null);
            titleView.setTag(null);

            root.setTag(R.id.dataBinding, this);

            synchronized (this) {
                // 0x2 is inside the 0x3 mask, so the first pass binds everything even though no
                // item has been set yet, which gives the empty-row result.
                dirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object observable, int changeType) {
            return false;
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

        @Override
        public final void setItem(SongWithAlbum item) {
            this.item = item;
            synchronized (this) {
                // Set even when the same item is passed again, so each call leads to a full
                // rebind.
                dirtyFlags |= 0x1L;
            }
            // 7 is the variable id that setVariable accepts.
            notifyPropertyChanged(7);
            requestRebind();
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0x0L;
            }
            // Read once into a local so that all values below come from the same item.
            SongWithAlbum item = this.item;
            int loadingVisibility = 0;
            boolean isVideo;
            String thumbnailUrl;
            String title;
            int state;
            int explicitIndicatorVisibility;
            boolean isDownloaded;
            int offlineIconVisibility;
            boolean isPreparing;
            if ((dirtyFlags & 0x3L) != 0x0L) {
                // A null item or song binds as a non-video with no title, no URL and state 0. The
                // offline, explicit, spacer and loading views then all end up GONE.
                SongEntity song = item != null ? item.song : null;
                if (song != null) {
                    isVideo = song.isVideo;
                    thumbnailUrl = song.thumbnailUrl;
                    title = song.title;
                    state = song.state;
                }
                else {
                    isVideo = false;
                    thumbnailUrl = null;
                    title = null;
                    state = 0;
                }
                if ((dirtyFlags & 0x3L) != 0x0L) {
                    if (isVideo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // The explicit indicator view follows the video flag: shown for a video, hidden
                // otherwise.
                explicitIndicatorVisibility = isVideo ? View.VISIBLE : View.GONE;
                // State 3 is downloaded and state 1 preparing. Any other state is neither.
                isDownloaded = state == 3;
                isPreparing = state == 1;
                if ((dirtyFlags & 0x3L) != 0x0L) {
                    if (isDownloaded) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0x0L) {
                    if (isPreparing) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        // 0x40 means not preparing and gates the state 2 check below.
                        dirtyFlags |= 0x40L;
                    }
                }
                // Example: state 3 shows the offline icon, while state 2 or 1 hides it and shows
                // the loading row below instead.
                offlineIconVisibility = isDownloaded ? View.VISIBLE : View.GONE;
            }
            else {
                isPreparing = false;
                isDownloaded = false;
                thumbnailUrl = null;
                title = null;
                explicitIndicatorVisibility = 0;
                isVideo = false;
                offlineIconVisibility = 0;
                state = 0;
            }
            boolean spacerDirty = (dirtyFlags & 0x3L) != 0x0L;
            int spacerVisibility;
            if (spacerDirty) {
                // A video row forces the spacer visible whatever its state. Otherwise the spacer
                // follows isDownloaded: a downloaded song shows it and any other hides it.
                if (isVideo) {
                    isDownloaded = true;
                }
                if (spacerDirty) {
                    if (isDownloaded) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                spacerVisibility = isDownloaded ? View.VISIBLE : View.GONE;
            }
            else {
                spacerVisibility = 0;
            }
            // State 2 (downloading) only counts when the song is not preparing
            boolean isDownloading = (dirtyFlags & 0x40L) != 0x0L && state == 2;
            boolean loadingDirty = (dirtyFlags & 0x3L) != 0x0L;
            boolean showLoading;
            if (loadingDirty) {
                // Example: state 2 leaves isPreparing false, so 0x40 is set and isDownloading is
                // true, and the loading row shows with an indeterminate bar. State 0 or 3 makes
                // both false and hides it.
                showLoading = isPreparing || isDownloading;
                if (loadingDirty) {
                    if (showLoading) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            }
            else {
                showLoading = false;
            }
            // All view writes share the 0x3 mask, so none happen unless an item was set or the
            // binding was invalidated.
            if ((dirtyFlags & 0x3L) != 0x0L) {
                this.offlineIcon.setVisibility(offlineIconVisibility);
                this.explicitIndicator.setVisibility(explicitIndicatorVisibility);
                this.loadingContainer.setVisibility(loadingVisibility);
                this.progressIndicator.setIndeterminate(showLoading);
                this.spacer.setVisibility(spacerVisibility);

                // Resources and the placeholder drawable are fetched from the thumbnail view on
                // every pass; a null thumbnailUrl, as for a missing song, is still passed on.
                SharedUtils.loadImage(this.thumbnail, thumbnailUrl, this.thumbnail.getResources().getDimension(R.dimen.thumbnail_radius), null, AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_music_note), this.thumbnail.getResources().getDimension(R.dimen.list_thumbnail_size), null);
                TextViewBindingAdapter.setText(this.titleView, title);
            }
        }

        /**
         * Only id 7 is accepted; any other id returns false, and a value of another type fails the
         * cast.
         */
        @Override public boolean setVariable(int variableId, Object variable) { if (variableId != 7) return false; setItem((SongWithAlbum) variable); return true; }
        /**
         * Sets 0x2 rather than 0x1; the 0x3 mask treats both the same, so this forces a full
         * rebind of the current item.
         */
        @Override public void invalidateAll() { synchronized (this) { dirtyFlags = 2; } requestRebind(); }
}
