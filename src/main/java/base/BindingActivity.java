/*
 * Subclasses supply the binding; onCreate builds it right after super.onCreate and sets its root
 * as the content view.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is the root of the binding that {@link #createBinding()} inflates.
 */
public abstract class BindingActivity extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding createBinding();

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBinding returns null until this line runs, so subclass code in onCreate must call
        // super first before using the binding.
        binding = createBinding();
        setContentView(binding.getRoot());
    }

    /** Up closes the screen. */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
