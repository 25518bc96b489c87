/*
 * A RecyclerView adapter for one data-binding layout. onCreateViewHolder inflates layoutId into a
 * Holder, and onBindViewHolder hands the row's binding, its item and its position to the Binder,
 * then runs the bindings at once. submit replaces the list and redraws every row.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one data-binding layout, each bound to one item of the list.
 */
public final class BindingListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingListAdapter.Holder> {

    /** Fills a row's binding from the item at that position. */
    public interface Binder<T, B> {
        void bind(B binding, T item, int position);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final int layoutId;
    private final Binder<T, B> binder;
    public List<T> items = new ArrayList<>();

    public BindingListAdapter(int layoutId, Binder<T, B> binder) {
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public void submit(List<T> list) {
        // The list is kept by reference; a null list makes getItemCount throw.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the attaching to RecyclerView, while parent still supplies the
        // layout params.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        binder.bind((B) holder.binding, items.get(position), position);
        // Applies the Binder's changes now, so the row does not show old values until the next
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
