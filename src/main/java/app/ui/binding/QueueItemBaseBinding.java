package app.ui.binding;

import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for queue rows: a thumbnail, a drag handle, a title and a subtitle. mItem holds the
 * bound session QueueItem.
 */
public abstract class QueueItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView thumbnail;

    public final TextView subtitleView;

    public final ImageView dragHandle;

    public final TextView titleView;


    public MediaSessionCompat.QueueItem mItem;

    public QueueItemBaseBinding(Object bindingComponent, View view, ImageView thumbnail,
                                ImageView dragHandle, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, 0);
        this.thumbnail = thumbnail;
        this.dragHandle = dragHandle;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * QueueItemBinding stores the item and sets flag bit 1 so the next executeBindings() redraws
     * the row.
     */
    public abstract void setItem(MediaSessionCompat.QueueItem item);
}
