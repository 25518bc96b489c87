/*
 * Shows one playlist as a header row followed by its song rows, both inside one ConcatAdapter. The
 * playlist id comes from the navigation arguments and keys two database queries: one for the
 * playlist record, which feeds the header, and one for its songs, which feeds the rows. Each query
 * result replaces its adapter's list through observe(). The header's shuffle button and each song
 * row's click both read the song adapter's current items. Shuffle and taps therefore always act on
 * the latest list the songs query delivered.
 */
package com.torsanix.music.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;

import app.flow.SharedUtils;
import app.playlist.PlaylistItem;
import app.ui.args.PlaylistSongsFragmentArgs;
import app.ui.binding.PlaylistHeaderBinding;
import app.ui.binding.ListItemBinding;

import base.BindingListAdapter;

import com.libre.music.tube.R;
import com.torsanix.music.ui.fragments.dialogs.SongMenu;

import model.SongWithAlbum;

/**
 * A playlist's songs in position order (PlaylistSongsFragmentArgs), under its header with shuffle.
 */
public final class PlaylistSongsFragment extends LibraryListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is set by PlaylistsFragment under the key "playlistId".
        String playlistId = PlaylistSongsFragmentArgs.fromBundle(requireArguments()).getPlaylistId();
        // A one-element array lets the binder lambda below refer to the adapter it is being passed
        // to, because a local variable cannot be read inside its own initializer.
        BindingListAdapter<SongWithAlbum, ListItemBinding>[] rows = new BindingListAdapter[1];
        rows[0] = new BindingListAdapter<>(R.layout.item_custom_playlist, (row, song, position) -> {
            row.title.setText(song.song.title);
            row.subtitleText.setText(artistNames(song));
            // The offline icon is shown only for songs whose state is 3; every other state hides
            // it, so recycled rows do not keep a stale icon.
            row.offlineIcon.setVisibility(song.song.state == 3 ? View.VISIBLE : View.GONE);
            SharedUtils.loadImage(row.thumbnail, song.song.thumbnailUrl, getResources().getDimension(R.dimen.thumbnail_radius), null, androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.ic_music_note), getResources().getDimension(R.dimen.list_thumbnail_size), null);
            // Passes the adapter's whole current list and this row's position, so playback can
            // start at the tapped song within the playlist.
            row.getRoot().setOnClickListener(v -> onSongClick(this, rows[0].items, position));
            row.menuButton.setOnClickListener(v -> SongMenu.show(requireActivity(), song.song.id, song.song.title, artistNames(song)));
        });
        BindingListAdapter<PlaylistItem, PlaylistHeaderBinding> header = new BindingListAdapter<>(R.layout.item_playlist_header, (row, playlist, position) -> {
            row.title.setText(playlist.track.name);
            // Shuffle starts from index 0 of the song adapter's current items with shuffle on, so
            // it follows whatever the songs query last delivered.
            row.shuffleButton.setOnClickListener(v -> viewmodels.PlayerViewModel.playSongs(rows[0].items, 0, true));
        });
        // The header adapter comes first, so the playlist name sits above the songs.
        binding.recyclerView.setAdapter(new ConcatAdapter(header, rows[0]));
        // Each emission of the playlist query is submitted to the header, which rebinds the title.
        observe(repository.database.getPlaylistDao().getPlaylist(playlistId), header::submit);
        // Each emission of the songs query replaces the rows, in the order the repository returns
        // them.
        observe(repository.getPlaylistSongs(playlistId), rows[0]::submit);
    }
}
