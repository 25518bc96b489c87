/*
 * Holds the views of a bottom sheet layout (a linear root with a drag handle and a navigation
 * view) for direct access without data binding; getRoot returns the linear layout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationView;

public final class NavigationSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final BottomSheetDragHandleView dragHandle;
    public final NavigationView navigationView;

    public NavigationSheetBinding(
            LinearLayout root, BottomSheetDragHandleView dragHandle, NavigationView navigationView) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.navigationView = navigationView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
