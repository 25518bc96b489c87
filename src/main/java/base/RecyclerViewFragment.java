/*
 * Subclasses expose their list through getRecyclerView and can add toolbar actions with addAction.
 */
package base;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.AppUtils;

/**
 * A screen that shows a list, which re-selecting its tab scrolls to the top.
 */
public abstract class RecyclerViewFragment extends Fragment {

    /** The list, or null while the screen has no view. */
    public abstract RecyclerView getRecyclerView();

    /** A toolbar action that opens the destination of its id. */
    protected void addAction(Toolbar toolbar, int destinationId, int title, int icon) {
        // The destination id doubles as the menu item id, and the action always shows as an icon
        // on the toolbar. A tap navigates to the destination through this fragment's NavController
        // and consumes the click.
        toolbar.getMenu().add(Menu.NONE, destinationId, Menu.NONE, title).setIcon(icon).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener(item -> {
            AppUtils.findNavController(this).navigate(destinationId);
            return true;
        });
    }
}
