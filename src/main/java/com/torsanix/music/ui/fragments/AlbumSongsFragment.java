package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import base.BindingListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AlbumWithSongs;
import model.SongEntity;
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
        observe(repository.getAlbumWithSongs(requireArguments().getString("albumId")), albums -> {
            List<SongWithAlbum> songs = new ArrayList<>();
            for (AlbumWithSongs album : albums) {
                binding.toolbar.setTitle(album.album.title);
                for (SongEntity song : album.songs) {
                    songs.add(new SongWithAlbum(song, Collections.emptyList(), album.album, null));
                }
            }
            rows.submit(songs);
        });
    }
}
