/*
 * Playlist access is two observed reads and two blocking writes. The id that createPlaylist
 * returns is the one getPlaylist and addToPlaylist take, so a new playlist can be filled straight
 * away.
 */
package dao;

import app.playlist.PlaylistItem;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Playlists and their songs.
 */
public interface PlaylistDao {
    Flow<List<PlaylistItem>> getAllPlaylists();

    /** The playlist of this id: a list of one, or empty. */
    Flow<List<PlaylistItem>> getPlaylist(String id);

    /** Adds an empty playlist of this name and returns its id. Not on the main thread. */
    String createPlaylist(String name);

    /** Puts the song at the end of the playlist. Not on the main thread. */
    void addToPlaylist(String playlistId, String songId);
}
