/*
 * Declares the Room database with one accessor per DAO and hands out a single lazily built
 * instance through double-checked locking. The first getInstance call builds music.db, and later
 * calls return the same object without taking the lock.
 */
package com.torsanix.music.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AlbumDao;
import dao.ArtistDao;
import app.db.query.DownloadDao;
import dao.FormatDao;
import app.db.query.LyricsDao;
import dao.PlaylistDao;
import dao.SearchHistoryDao;
import dao.SongDao;

public abstract class MusicDatabase extends RoomDatabase {
    public abstract AlbumDao getAlbumDao();
    public abstract ArtistDao getArtistDao();
    public abstract PlaylistDao getPlaylistDao();
    public abstract SearchHistoryDao getSearchHistoryDao();
    public abstract FormatDao getFormatDao();
    public abstract LyricsDao getLyricsDao();
    public abstract DownloadDao getDownloadDao();
    public abstract SongDao getSongDao();

    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock in
     * getInstance.
     */
    public static volatile MusicDatabase instance;

    /** The one database of the app, opened on first use. */
    public static MusicDatabase getInstance(Context context) {
        MusicDatabase database = instance;
        if (database == null) {
            synchronized (MusicDatabase.class) {
                // Read again under the lock because another thread may have built the database
                // while this one waited.
                database = instance;
                if (database == null) {
                    // The application context is used so the database does not keep alive whatever
                    // Activity or Service was passed in.
                    database = Room.databaseBuilder(context.getApplicationContext(), MusicDatabase.class, "music.db").build();
                    instance = database;
                }
            }
        }
        return database;
    }
}
