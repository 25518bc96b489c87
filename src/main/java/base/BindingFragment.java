/*
 * onCreateView has the subclass inflate its binding with the given inflater and container and
 * returns its root as the fragment's view. getBinding is null before the first call, and each call
 * replaces the stored binding.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is the root of the binding that {@link #createBinding} inflates.
 */
public abstract class BindingFragment extends Fragment {
    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }
}
