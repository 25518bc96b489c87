/*
 * Lists every playlist from the playlist table, one item_playlist row each, and keeps the list
 * current by observing the database query. Tapping a row navigates to the playlist's songs screen,
 * passing the playlist's track id under "playlistId". That key is the one
 * PlaylistSongsFragmentArgs reads on the other side.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import app.playlist.PlaylistItem;
import app.ui.binding.AbstractPlaylistItemBinding;

import base.BindingListAdapter;

import com.libre.music.tube.R;

/**
 * The Playlists tab: item_playlist rows; tapping one opens its songs.
 */
public final class PlaylistsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<PlaylistItem, AbstractPlaylistItemBinding> rows = new BindingListAdapter<>(R.layout.item_playlist, (row, playlist, position) -> {
            row.setItem(playlist);
            // The argument key must match what PlaylistSongsFragmentArgs expects, or the songs
            // screen cannot read the id.
            row.getRoot().setOnClickListener(v -> navigate(R.id.playlistSongsFragment, "playlistId", playlist.track.id));
        });
        binding.recyclerView.setAdapter(rows);
        observe(repository.database.getPlaylistDao().getAllPlaylists(), rows::submit);
    }
}
