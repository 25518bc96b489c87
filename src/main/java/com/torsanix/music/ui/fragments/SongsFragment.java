/*
 * Shows the library's songs under a one-row sort header that gives the song count, the sort name
 * and a sort-order toggle. The observed query result is kept in songs, and show() builds the
 * displayed order from it. A change in sort direction can therefore be applied again without
 * querying the database. Each new emission updates both the rows and the header. The header is
 * given the whole list as its single item.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;

import app.ui.binding.SortHeaderBinding;

import base.BindingListAdapter;

import com.libre.music.tube.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.SongWithAlbum;

/**
 * The Songs tab: the sort header (count, sort name, order) and the library's songs.
 */
public final class SongsFragment extends LibraryListFragment {
    /**
     * The last list the database delivered, in its original newest-first order; show() copies it
     * and never changes it.
     */
    private List<SongWithAlbum> songs = new ArrayList<>();
    /** The database gives the newest first: descending by the date added. */
    private boolean ascending;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<SongWithAlbum, ?> rows = songAdapter(this);
        // The header adapter holds exactly one item, the full song list, so its binder sees the
        // count and the list for shuffle.
        BindingListAdapter<List<SongWithAlbum>, SortHeaderBinding> header = new BindingListAdapter<>(R.layout.item_header, (bar, list, position) -> {
            bar.sortName.setText(R.string.sort_by_create_date);
            bar.countText.setText(getResources().getQuantityString(R.plurals.song_count, list.size(), list.size()));
            bar.sortOrderView.setAscending(ascending);
            bar.sortOrderView.setOnClickListener(v -> {
                // Flips the direction, turns the icon to match and rebuilds the rows from the
                // stored list, with no new query.
                ascending = !ascending;
                bar.sortOrderView.setAscending(ascending);
                show(rows);
            });
            // Shuffle uses the list as the header received it, in database order; the display
            // direction does not matter once shuffled.
            bar.shuffleButton.setOnClickListener(v -> viewmodels.PlayerViewModel.playSongs(list, 0, true));
        });
        binding.recyclerView.setAdapter(new ConcatAdapter(header, rows));
        observe(repository.getAllSongs(), list -> {
            songs = list;
            show(rows);
            // Wrapping the list in a singleton list gives the header adapter exactly one row to
            // bind.
            header.submit(Collections.singletonList(list));
        });
    }

    /**
     * Copies songs and reverses the copy when ascending. For example, stored [newest, middle,
     * oldest] is shown as [oldest, middle, newest], while the stored field keeps its order.
     */
    private void show(BindingListAdapter<SongWithAlbum, ?> rows) {
        List<SongWithAlbum> list = new ArrayList<>(songs);
        if (ascending) {
            Collections.reverse(list);
        }
        rows.submit(list);
    }
}
