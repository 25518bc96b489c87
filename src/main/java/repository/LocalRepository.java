/*
 * Opens the shared database instance on construction and hands out its DAOs' Flows unchanged. The
 * exception is playlist songs, which it asks for with a raw query.
 */
package repository;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.torsanix.music.db.MusicDatabase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.AlbumWithSongs;
import model.SongWithAlbum;

/**
 * The app's door to the local database, for the list screens.
 */
public final class LocalRepository {
    public final MusicDatabase database;

    public LocalRepository(Context context) {
        database = MusicDatabase.getInstance(context);
    }

    public Flow<List<SongWithAlbum>> getAllSongs() {
        return database.getSongDao().getAllSongs();
    }

    public Flow<List<SongWithAlbum>> getArtistSongs(String artistId) {
        return database.getSongDao().getArtistSongs(artistId);
    }

    public Flow<List<AlbumWithSongs>> getAllAlbums() {
        return database.getAlbumDao().getAllAlbums();
    }

    public Flow<List<AlbumWithSongs>> getAlbumWithSongs(String albumId) {
        return database.getAlbumDao().getAlbumWithSongs(albumId);
    }

    /** The songs of a playlist, each with its position, in position order. */
    public Flow<List<SongWithAlbum>> getPlaylistSongs(String playlistId) {
        // The playlist id is bound to the ? placeholder, not joined into the SQL. The map's
        // position column is selected next to the song's columns, and rows come out in ascending
        // position.
        return database.getSongDao().observePlaylistSongs(new SimpleSQLiteQuery("SELECT song.*, playlist_song_map.position FROM playlist_song_map JOIN song ON song.id = playlist_song_map.songId WHERE playlistId = ? ORDER BY position", new Object[]{playlistId}));
    }
}
