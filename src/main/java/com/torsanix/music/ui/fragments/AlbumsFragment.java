/*
 * Lists all albums from the repository. Each bound row gets its album model and a click listener
 * that opens the album songs screen, passing the album's id under the albumId key that
 * AlbumSongsFragment reads.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import base.BindingListAdapter;

import binding.AlbumItemBinding;

import com.libre.music.tube.R;

import model.AlbumWithSongs;

/**
 * The Albums tab: item_album rows; tapping one opens its songs.
 */
public final class AlbumsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<AlbumWithSongs, AlbumItemBinding> rows = new BindingListAdapter<>(R.layout.item_album, (row, album, position) -> {
            row.setItem(album.album);
            row.getRoot().setOnClickListener(v -> navigate(R.id.albumSongsFragment, "albumId", album.album.id));
        });
        binding.recyclerView.setAdapter(rows);
        observe(repository.getAllAlbums(), rows::submit);
    }
}
