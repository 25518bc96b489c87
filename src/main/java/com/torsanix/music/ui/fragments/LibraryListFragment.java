/*
 * Base for the library list screens. onCreateView builds the list layout, toolbar title and
 * actions; subclasses then attach an adapter in onViewCreated and feed it through observe, whose
 * first value hides the loading panel. The static helpers build song rows, start playback and
 * format artist names, and other screens such as the local search share them.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.AppUtils;
import app.ui.binding.RecyclerViewLayoutBinding;
import app.ui.binding.TrackItemBinding;

import base.BindingListAdapter;
import base.RecyclerViewFragment;

import com.libre.music.tube.R;
import com.torsanix.music.ui.fragments.dialogs.SongMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlinx.coroutines.flow.Flow;

import model.ArtistEntity;
import model.SongWithAlbum;

import repository.LocalRepository;

/**
 * A library list screen (layout_recyclerview): the load-state panel shows until the first data.
 */
public abstract class LibraryListFragment extends RecyclerViewFragment {
    /**
     * Valid from onCreateView to onDestroyView and null otherwise, so subclasses use it in
     * onViewCreated after calling super.
     */
    protected RecyclerViewLayoutBinding binding;
    /**
     * A new repository is made for every view.
     */
    protected LocalRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerViewLayoutBinding.inflate(inflater);
        repository = new LocalRepository(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Local data has no retry or report, so the panel only ever shows progress until the first
        // value.
        binding.loadStateBinding.retryButton.setVisibility(View.GONE);
        binding.loadStateBinding.reportButton.setVisibility(View.GONE);
        // The title is the label of the navigation destination that is current when the view is
        // made.
        binding.toolbar.setTitle(AppUtils.findNavController(this).getCurrentDestination().getLabel());
        addAction(binding.toolbar, R.id.localSearchFragment, R.string.search, android.R.drawable.ic_menu_search);
        addAction(binding.toolbar, R.id.settingsFragment, R.string.settings, android.R.drawable.ic_menu_preferences);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding != null ? binding.recyclerView : null;
    }

    /** Follows the flow while the view lives; the first value hides the load-state panel. */
    protected <T> void observe(Flow<T> flow, Consumer<T> onData) {
        // Observed with the view's lifecycle owner, so the callback only runs while the view, and
        // so binding, exists; every value hides the panel again, which changes nothing after the
        // first.
        FlowLiveDataConversions.asLiveData(flow).observe(getViewLifecycleOwner(), data -> {
            binding.loadStateBinding.getRoot().setVisibility(View.GONE);
            onData.accept(data);
        });
    }

    protected void navigate(int destinationId, String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        AppUtils.findNavController(this).navigate(destinationId, args, null);
    }

    /** item_song rows: tapping one plays the list from it, its more button opens the song's actions. */
    public static BindingListAdapter<SongWithAlbum, TrackItemBinding> songAdapter(Fragment fragment) {
        // A one-element array lets the bind lambda refer to the adapter it is being passed to,
        // which a Java lambda could not do with a local variable. items is read at tap time, so it
        // is the list shown then.
        BindingListAdapter<SongWithAlbum, TrackItemBinding>[] adapter = new BindingListAdapter[1];
        adapter[0] = new BindingListAdapter<>(R.layout.item_song, (row, song, position) -> {
            row.setItem(song);
            row.subtitleView.setText(artistNames(song));
            row.getRoot().setOnClickListener(v -> onSongClick(fragment, adapter[0].items, position));
            row.moreButton.setOnClickListener(v -> SongMenu.show(fragment.requireActivity(), song.song.id, song.song.title, artistNames(song)));
        });
        return adapter[0];
    }

    /**
     * Plays the list from the song at this index: every song list's tap lands here.
     */
    public static void onSongClick(Fragment fragment, List<SongWithAlbum> songs, int index) {
        viewmodels.PlayerViewModel.playSongs(songs, index);
    }

    /**
     * Joins the artist names in order, for example "A, B"; no artists, or a null list, gives an
     * empty string.
     */
    public static String artistNames(SongWithAlbum song) {
        List<String> names = new ArrayList<>();
        if (song.artists != null) {
            for (ArtistEntity artist : song.artists) {
                names.add(artist.name);
            }
        }
        return String.join(", ", names);
    }
}
