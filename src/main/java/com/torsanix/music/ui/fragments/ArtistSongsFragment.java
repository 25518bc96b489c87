/*
 * Gets the artist id from the navigation arguments through ArtistSongsFragmentArgs, then observes
 * that artist's songs from the repository and submits each new list to the adapter built by
 * songAdapter.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import app.ui.args.ArtistSongsFragmentArgs;

import base.BindingListAdapter;

import model.SongWithAlbum;

/**
 * The songs of one artist (ArtistSongsFragmentArgs).
 */
public final class ArtistSongsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<SongWithAlbum, ?> rows = songAdapter(this);
        binding.recyclerView.setAdapter(rows);
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        observe(repository.getArtistSongs(ArtistSongsFragmentArgs.fromBundle(requireArguments()).getArtistId()), rows::submit);
    }
}
