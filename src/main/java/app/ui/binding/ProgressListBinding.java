/*
 * Exposes a layout's circular progress indicator and RecyclerView as final fields set once in the
 * constructor, for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public ProgressListBinding(Object bindingComponent, final View root,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView) {
    // Zero local fields, so this binding observes no data for change callbacks.
    super(bindingComponent, root, 0);
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }
}
