/*
 * Declares the album queries, each returning a Flow so observers get new results whenever the
 * underlying tables change.
 */
package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.AlbumWithSongs;

/**
 * Albums with their songs.
 */
public interface AlbumDao {
    /**
     * Every album, each with its songs.
     */
    Flow<List<AlbumWithSongs>> getAllAlbums();

    /** The album of this id with its songs: a list of one, or empty. */
    Flow<List<AlbumWithSongs>> getAlbumWithSongs(String albumId);
}
