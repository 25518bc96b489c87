/*
 * Gives every list row a click handler while it is attached and removes it on detach, so a
 * recycled row never keeps a stale handler.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Gives each row attached to the list a click that calls onClick(its adapter position, the row).
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerView recyclerView;
    public final Function2<Object, Object, ?> onClick;

    public ChildAttachListener(RecyclerView recyclerView, Function2 onClick) {
        this.recyclerView = recyclerView;
        this.onClick = onClick;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // The position is looked up at click time, so it follows moves made since attach; it is
        // RecyclerView.NO_POSITION when the row has none.
        view.setOnClickListener(v -> onClick.invoke(recyclerView.getChildAdapterPosition(v), v));
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
    }
}
