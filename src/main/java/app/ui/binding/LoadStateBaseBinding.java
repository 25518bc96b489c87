/*
 * Holds the views of a loading state panel (report and retry buttons, an error message text and a
 * circular progress indicator) as final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadStateBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Button reportButton;

    public final Button retryButton;

    public final TextView errorMessageView;

    public final CircularProgressIndicator progressIndicator;

    /**
     * The views arrive already resolved, and the last argument, 0, tells the data binding base
     * that this layout observes no local fields.
     */
    public LoadStateBaseBinding(Object bindingComponent, View view, Button reportButton,
                                Button retryButton, TextView errorMessageView,
                                CircularProgressIndicator progressBar) {
        super(bindingComponent, view, 0);
        this.reportButton = reportButton;
        this.retryButton = retryButton;
        this.errorMessageView = errorMessageView;
        this.progressIndicator = progressBar;
    }
}
