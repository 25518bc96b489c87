/*
 * Shows the library's artists in the shared list screen; each emission of the artists query
 * replaces the whole list, and a tap navigates to the artist-songs destination with the artist's
 * id.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import base.BindingListAdapter;

import binding.ArtistItemBinding;

import com.libre.music.tube.R;

import model.ArtistEntity;

/**
 * The Artists tab: item_artist rows; tapping one opens the artist's songs.
 */
public final class ArtistsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<ArtistEntity, ArtistItemBinding> rows = new BindingListAdapter<>(R.layout.item_artist, (row, artist, position) -> {
            row.setItem(artist);
            // Set on every bind, so a recycled row always opens the artist it currently shows.
            row.getRoot().setOnClickListener(v -> navigate(R.id.artistSongsFragment, "artistId", artist.id));
        });
        binding.recyclerView.setAdapter(rows);
        observe(repository.database.getArtistDao().getAllArtists(), rows::submit);
    }
}
