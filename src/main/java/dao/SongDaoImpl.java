/*
 * Each read binds a Room query for song rows and hands it, with this DAO, to a loader class that
 * the Room flow reruns whenever a watched table changes. loadArtistsRelation and loadAlbumRelation
 * fill maps keyed by song id with one IN query each, and placeholders sizes that IN list.
 * updateSong rewrites a song's title and artist links in one transaction, creating missing artists
 * by name.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.db.query.PlaylistSongPagedQuery;
import app.db.query.PlaylistSongQuery;
import app.db.query.SongListLoader;
import app.db.query.SongWithAlbumQuery;

import com.torsanix.music.db.Converters;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.AlbumEntity;
import model.ArtistEntity;
import model.SongWithAlbum;

public final class SongDaoImpl implements SongDao {
    public final RoomDatabase database;
    public final Converters converters = new Converters();

    public SongDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<SongWithAlbum>> getAllSongs() {
        // There are no arguments to bind. The watched tables cover the song and its artist and
        // album joins, so an edit to any of them refreshes the list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM song ORDER BY create_date DESC", 0);
        return CoroutinesRoom.createFlow(database, true, new String[]{"sorted_song_artist_map", "artist", "song_album_map", "album", "song"}, new SongWithAlbumQuery(this, statement));
    }

    @Override
    public Flow<List<SongWithAlbum>> getArtistSongs(String artistId) {
        // Songs are found through song_artist_map and returned newest first, with the artist id
        // bound as parameter 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT song.* FROM song_artist_map JOIN song ON song.id = song_artist_map.songId WHERE artistId = ? ORDER BY create_date DESC", 1);
        statement.bindString(1, artistId);
        return CoroutinesRoom.createFlow(database, true, new String[]{"sorted_song_artist_map", "artist", "song_album_map", "album", "song"}, new SongListLoader(this, statement));
    }

    @Override
    public Flow<List<SongWithAlbum>> getAlbumSongs(String albumId) {
        // Songs are ordered by the album map's index column, which is quoted because INDEX is an
        // SQL keyword.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT song.* FROM song_album_map JOIN song ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? ORDER BY song_album_map.`index`", 1);
        statement.bindString(1, albumId);
        return CoroutinesRoom.createFlow(database, true, new String[]{"sorted_song_artist_map", "artist", "song_album_map", "album", "song"}, new SongListLoader(this, statement));
    }

    @Override
    public Flow<List<SongWithAlbum>> observePlaylistSongs(SimpleSQLiteQuery query) {
        // The caller supplies the whole query. playlist_song_map is among the watched tables, so
        // reordering a playlist refreshes the list.
        return CoroutinesRoom.createFlow(database, true, new String[]{"playlist_song_map", "sorted_song_artist_map", "artist", "song_album_map", "album", "song"}, new PlaylistSongQuery(this, query));
    }

    @Override
    public Object getPlaylistSongs(SimpleSQLiteQuery query, Continuation<? super List<SongWithAlbum>> continuation) {
        // A fresh CancellationSignal lets the one-shot read be cancelled if the calling coroutine
        // is.
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new PlaylistSongPagedQuery(this, query), continuation);
    }

    @Override
    public Flow<List<SongWithAlbum>> searchSongs(String text) {
        // The text is bound twice, once per placeholder, and wrapped as %text% so it matches
        // anywhere in a title or in a linked artist's name. A song matching both ways still
        // appears once, because the artist test is an IN subquery.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM song WHERE title LIKE '%' || ? || '%' OR id IN (SELECT songId FROM song_artist_map JOIN artist ON artist.id = artistId WHERE name LIKE '%' || ? || '%') ORDER BY create_date DESC", 2);
        statement.bindString(1, text);
        statement.bindString(2, text);
        return CoroutinesRoom.createFlow(database, true, new String[]{"sorted_song_artist_map", "song_artist_map", "artist", "song_album_map", "album", "song"}, new SongWithAlbumQuery(this, statement));
    }

    @Override
    public void updateSong(String songId, String title, List<String> artistNames) {
        // One timestamp serves the song's modify_date and any artist created below.
        long now = System.currentTimeMillis();
        database.runInTransaction(() -> {
            androidx.sqlite.db.SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            db.execSQL("UPDATE song SET title = ?, modify_date = ? WHERE id = ?", new Object[]{title, now, songId});
            // Old links are deleted first so the new list fully replaces them. Positions then
            // restart at 0 in the given order.
            db.execSQL("DELETE FROM song_artist_map WHERE songId = ?", new Object[]{songId});
            for (int position = 0; position < artistNames.size(); position++) {
                String name = artistNames.get(position);
                String artistId = null;
                // An existing artist with this exact name is reused. If there are several, the
                // first row found is taken.
                try (Cursor cursor = db.query("SELECT id FROM artist WHERE name = ?", new Object[]{name})) {
                    if (cursor.moveToFirst()) {
                        artistId = cursor.getString(0);
                    }
                }
                if (artistId == null) {
                    // If no artist has that name yet, a new one gets a random UUID, with both
                    // dates set to now.
                    artistId = java.util.UUID.randomUUID().toString();
                    db.execSQL("INSERT INTO artist (id, name, createDate, lastUpdateTime) VALUES (?, ?, ?, ?)", new Object[]{artistId, name, now, now});
                }
                // OR IGNORE skips a link that would break a uniqueness constraint of the map,
                // rather than aborting the whole transaction.
                db.execSQL("INSERT OR IGNORE INTO song_artist_map (songId, artistId, position) VALUES (?, ?, ?)", new Object[]{songId, artistId, position});
            }
        });
    }

    /** Fills each song id's list with the song's artists, in their order. */
    public void loadArtistsRelation(ArrayMap<String, ArrayList<ArtistEntity>> map) {
        // An empty map returns early because placeholders always emits at least one ?, which would
        // then have no argument.
        if (map.isEmpty()) {
            return;
        }
        // The map's keys are bound as the IN arguments, and each row carries its song id as _key.
        // ORDER BY position makes each list fill in artist order.
        Cursor cursor = DBUtil.query(database, new SimpleSQLiteQuery("SELECT artist.*, _junction.songId AS _key FROM sorted_song_artist_map AS _junction JOIN artist ON artist.id = _junction.artistId WHERE _junction.songId IN " + placeholders(map.size()) + " ORDER BY _junction.position", map.keySet().toArray()), false);
        try {
            int key = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
            while (cursor.moveToNext()) {
                // A list must already be in the map for its song id, and rows are appended to it.
                // A song id mapped to null gets nothing.
                ArrayList<ArtistEntity> artists = map.get(cursor.getString(key));
                if (artists != null) {
                    artists.add(new ArtistEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime")))));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /** Puts each song id's album in the map. */
    public void loadAlbumRelation(ArrayMap<String, AlbumEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        // Each row's album is stored with put, so a song with several album rows keeps the last
        // one read. Songs with no album row keep their current value.
        Cursor cursor = DBUtil.query(database, new SimpleSQLiteQuery("SELECT album.*, _junction.songId AS _key FROM song_album_map AS _junction JOIN album ON album.id = _junction.albumId WHERE _junction.songId IN " + placeholders(map.size()), map.keySet().toArray()), false);
        try {
            int key = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
            while (cursor.moveToNext()) {
                map.put(cursor.getString(key), AlbumDaoImpl.readAlbum(cursor, converters));
            }
        } finally {
            cursor.close();
        }
    }

    /** "(?,?,...)" with one parameter per key. */
    static String placeholders(int count) {
        // placeholders(3) gives (?,?,?). A count of 1 or less still gives (?).
        StringBuilder builder = new StringBuilder("(?");
        for (int i = 1; i < count; i++) {
            builder.append(",?");
        }
        return builder.append(")").toString();
    }
}
