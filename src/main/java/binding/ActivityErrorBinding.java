/*
 * Holds the error screen's views under a CoordinatorLayout root: a copy button, a report button, a
 * stack trace text view and a toolbar. The code that inflates the layout passes them all in, and
 * getRoot returns that root.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout activity_error.
 */
public final class ActivityErrorBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Button btnCopy;
    public final Button btnReport;
    public final TextView stacktrace;
    public final MaterialToolbar toolbar;

    public ActivityErrorBinding(CoordinatorLayout rootView, Button btnCopy, Button btnReport, TextView stacktrace, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnReport = btnReport;
        this.stacktrace = stacktrace;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
