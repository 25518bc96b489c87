package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding the create-playlist row and a RecyclerView. The 0 passed to super means no observed
 * fields.
 */
public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout createPlaylist;

    public AbstractRecyclerBinding(Object component, View root, LinearLayout createPlaylist, RecyclerView recyclerView) {
        super(component, root, 0);
        this.createPlaylist = createPlaylist;
        this.recyclerView = recyclerView;
    }
}
