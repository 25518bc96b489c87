/*
 * Holds the RecyclerView of a data-bound layout for subclasses, passing 0 observed local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}
