/*
 * Inflates the recycler view screen layout and checks for its required views in a fixed order: app
 * bar, fragment content, the included load-state view, recycler view, swipe refresh and toolbar.
 * The included load-state view is wrapped in a data binding through the shared mapper, while the
 * others are kept as plain view references. The app bar and fragment content are only checked for
 * presence, not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapperHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.libre.music.tube.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Data binding for the included load-state layout, produced by the mapper rather than by
     * findChildViewById.
     */
    public final LoadStateBaseBinding loadStateBinding;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;


    public final MaterialToolbar toolbar;

    public RecyclerViewLayoutBinding(LinearLayout linearLayout, LoadStateBaseBinding loadStateBaseBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar materialToolbar) {
        this.rootLayout = linearLayout;
        this.loadStateBinding = loadStateBaseBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static RecyclerViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_recyclerview, null, false);
        int i = R.id.appbar;
        // Each step stores the next id in i before looking it up, so when a lookup fails i still
        // names that view. For example, if the swipe refresh layout is missing, the exception
        // reports R.id.swipe_refresh.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.fragment_content;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.layout_load_state;
                View loadStateView = ViewBindings.findChildViewById(inflate, i);
                if (loadStateView != null) {
                    androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
                    // Uses the default binding component and the layout_load_state layout id. The
                    // cast to LoadStateBaseBinding assumes the mapper returns that type for this
                    // layout.
                    LoadStateBaseBinding loadStateBinding = (LoadStateBaseBinding) DataBinderMapperHolder.sMapper.getDataBinder(bindingComponent, loadStateView, R.layout.layout_load_state);
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, i);
                        if (swipeRefreshLayout != null) {
                            i = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, i);
                            if (materialToolbar != null) {
                                // The inflated root is cast to LinearLayout, so the layout's
                                // top-level view must be one.
                                return new RecyclerViewLayoutBinding((LinearLayout) inflate, loadStateBinding, recyclerView, swipeRefreshLayout, materialToolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
