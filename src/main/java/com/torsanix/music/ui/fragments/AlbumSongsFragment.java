/*
 * Reads the albumId argument and observes two sources separately: the album record, which sets the
 * toolbar title, and its songs, which go to a song adapter.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import base.BindingListAdapter;

import model.AlbumWithSongs;
import model.SongWithAlbum;

/**
 * The songs of the album of the "albumId" argument, in their album order.
 */
public final class AlbumSongsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<SongWithAlbum, ?> rows = songAdapter(this);
        binding.recyclerView.setAdapter(rows);
        String albumId = requireArguments().getString("albumId");
        observe(repository.getAlbumWithSongs(albumId), albums -> {
            // Each album in the list sets the title, so the last one wins; an empty list leaves
            // the title as it was.
            for (AlbumWithSongs album : albums) {
                binding.toolbar.setTitle(album.album.title);
            }
        });
        observe(repository.database.getSongDao().getAlbumSongs(albumId), rows::submit);
    }
}
