/*
 * Song reads come as observed lists, each song joined with its artists and album. There is also a
 * suspending one-shot playlist read and a blocking edit of title and artists.
 */
package dao;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.SongWithAlbum;

/**
 * Songs with their artists and album, as the song lists show them.
 */
public interface SongDao {
    Flow<List<SongWithAlbum>> getAllSongs();

    Flow<List<SongWithAlbum>> getArtistSongs(String artistId);

    /** The album's songs in their album order. */
    Flow<List<SongWithAlbum>> getAlbumSongs(String albumId);

    /** Songs of a query that selects song columns and a playlist position. */
    Flow<List<SongWithAlbum>> observePlaylistSongs(SimpleSQLiteQuery query);

    /**
     * A one-shot read of the same kind of query as observePlaylistSongs. The continuation receives
     * the resulting list.
     */
    Object getPlaylistSongs(SimpleSQLiteQuery query, Continuation<? super List<SongWithAlbum>> continuation);

    /** Songs whose title or an artist's name contains the text. */
    Flow<List<SongWithAlbum>> searchSongs(String text);

    /** Sets the song's title and its artists, by name, in their order. Not on the main thread. */
    void updateSong(String songId, String title, List<String> artistNames);
}
