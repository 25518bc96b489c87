/*
 * Fills the artist header from an ArtistHeader. setItem, or setVariable with id 4, stores the
 * header, sets bit 1 and requests a rebind. executeBindings snapshots and clears the bits under
 * the lock, then sets the banner, texts and the visibility of the description and of both buttons
 * in a single pass.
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
import items.ArtistHeader;

/**
 * Binding of item_youtube_header_artist: an artist's banner, name and description, with the
 * shuffle and radio buttons shown only when the artist has those endpoints. Bit 1 means the item
 * changed and bit 2 the first bind.
 */
public final class ArtistHeaderBinding extends ViewDataBinding {
    public final ImageView banner;
    public final TextView title;
    public final TextView description;
    public final View btnShuffle;
    public final View btnRadio;
    public ArtistHeader mItem;
    /**
     * Overwritten to 2 by invalidateAll in the constructor, so the first bind always sees the
     * first-bind bit.
     */
    public long mDirtyFlags = -1;

    public ArtistHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all six views, the root included, come from binding tags at
        // slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ArtistHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.banner = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.description = (TextView) views[3];
        this.btnShuffle = (View) views[4];
        this.btnRadio = (View) views[5];
        // Every slot holds a tagged view, so one loop clears the tags of all of them, root
        // included.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        // Lets code holding just the root view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // Stays last so that the scheduled bind sees the view fields assigned above.
        invalidateAll();
    }

    public void setItem(ArtistHeader item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Same id as the one setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps a setItem that arrives mid-bind from being lost; its
            // bit schedules another pass.
            this.mDirtyFlags = 0;
        }
        ArtistHeader item = this.mItem;
        // Mask 3 runs on the first bind (2) and after any setItem (1); everything below depends on
        // the item, so it is all rewritten together.
        if ((dirtyFlags & 3) != 0) {
            // A null item blanks the header and hides both buttons.
            String description = item != null ? item.description : null;
            SharedUtils.loadThumbnail(this.banner, item != null ? item.bannerThumbnails : null, null, null, null, null);
            TextViewBindingAdapter.setText(this.title, item != null ? item.name : null);
            TextViewBindingAdapter.setText(this.description, description);
            // Only null hides the description; an empty string still leaves the view visible.
            this.description.setVisibility(description == null ? View.GONE : View.VISIBLE);
            // Each button is shown only when its endpoint is non-null, so a header without a radio
            // endpoint shows shuffle alone.
            this.btnShuffle.setVisibility(item != null && item.shuffleEndpoint != null ? View.VISIBLE : View.GONE);
            this.btnRadio.setVisibility(item != null && item.radioEndpoint != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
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
        // A wrong type throws ClassCastException; null is accepted and blanks the header.
        setItem((ArtistHeader) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, dropping a pending item bit; mask 3 still rebinds from mItem, so nothing is
            // missed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
