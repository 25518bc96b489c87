/*
 * Holds a lyrics row's two image views and two text views, each final and assigned once in the
 * constructor. The 0 given to the superclass registers no observed fields, and LyricsItemBinding
 * supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLyricsBinding extends ViewDataBinding {
    public final ImageView btnView;
    public final TextView lyrics;
    public final TextView provider;
    public final ImageView synced;

    public AbstractLyricsBinding(Object component, View root, ImageView btnView, TextView lyrics, TextView provider, ImageView synced) {
        super(component, root, 0);
        this.btnView = btnView;
        this.lyrics = lyrics;
        this.provider = provider;
        this.synced = synced;
    }
}
