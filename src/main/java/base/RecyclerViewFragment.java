package base;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that shows a list, which re-selecting its tab scrolls to the top.
 */
public abstract class RecyclerViewFragment extends Fragment {

    /** The list, or null while the screen has no view. */
    public abstract RecyclerView getRecyclerView();
}
