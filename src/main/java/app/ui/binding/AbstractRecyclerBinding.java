package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a LinearLayout and a RecyclerView. The 0 passed to super means no observed fields.
 */
public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public static final int sIncludes = 0;
    public final RecyclerView recyclerView;
    /**
     * Set from the layout argument, not from the constructor's root view.
     */
    public final LinearLayout root;

    public AbstractRecyclerBinding(Object component, View root, LinearLayout layout, RecyclerView recyclerView) {
        super(component, root, 0);
        this.root = layout;
        this.recyclerView = recyclerView;
    }
}
