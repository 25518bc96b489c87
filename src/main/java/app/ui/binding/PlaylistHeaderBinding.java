/*
 * Keeps the header's shuffle button and title as final fields that a subclass constructor hands in
 * after mapping the layout; the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for the playlist header: a shuffle button and a title, both supplied by the subclass.
 */
public abstract class PlaylistHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView shuffleButton;

    public final TextView title;

    public PlaylistHeaderBinding(Object bindingComponent, View view, ImageView shuffleButton,
                           TextView title) {
        super(bindingComponent, view, 0);
        this.shuffleButton = shuffleButton;
        this.title = title;
    }
}
