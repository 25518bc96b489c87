/*
 * Holds the views of the local search screen: inflate builds the layout, finds the search field,
 * voice button and list by id and returns them in one immutable holder, with getRoot giving the
 * caller the view to attach.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.libre.music.tube.R;

/**
 * View binding of layout fragment_local_search.
 */
public final class LocalSearchBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchInput;
    public final ImageButton btnVoiceSearch;
    public final RecyclerView recyclerView;

    private LocalSearchBinding(LinearLayout rootView, EditText searchInput, ImageButton btnVoiceSearch, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.btnVoiceSearch = btnVoiceSearch;
        this.recyclerView = recyclerView;
    }

    public static LocalSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller is responsible for adding the returned root to a
        // parent.
        View root = inflater.inflate(R.layout.fragment_local_search, parent, false);
        // The root must be a LinearLayout or the cast throws; a missing id yields a null field,
        // since nothing here checks the lookups.
        return new LocalSearchBinding((LinearLayout) root, root.findViewById(R.id.search_input), root.findViewById(R.id.btn_voice_search), root.findViewById(R.id.recycler_view));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
