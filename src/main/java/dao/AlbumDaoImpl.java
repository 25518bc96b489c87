/*
 * Implements AlbumDao on top of Room. Each query is a Room Flow that re-runs in a transaction when
 * the album, song or song_album_map tables change. The query objects it hands to Room get this
 * DAO, so they can call loadSongsRelation, which attaches songs to albums with a single batched
 * join. The static readAlbum turns one album row into an AlbumEntity, reading dates through the
 * shared Converters.
 */
package dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.db.query.AlbumWithSongsListQuery;
import app.db.query.AlbumWithSongsQuery;

import com.torsanix.music.db.Converters;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.AlbumEntity;
import model.AlbumWithSongs;
import model.SongEntity;

public final class AlbumDaoImpl implements AlbumDao {
    /**
     * Public so the query objects, which receive this DAO, can run their follow-up queries on the
     * same database.
     */
    public final RoomDatabase database;
    public final Converters converters = new Converters();

    public AlbumDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<AlbumWithSongs>> getAllAlbums() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM album ORDER BY createDate DESC", 0);
        // Newest albums first; any write to the three listed tables makes the Flow emit again.
        return CoroutinesRoom.createFlow(database, true, new String[]{"song_album_map", "song", "album"}, new AlbumWithSongsListQuery(this, statement));
    }

    @Override
    public Flow<List<AlbumWithSongs>> getAlbumWithSongs(String albumId) {
        // Binds the id as a parameter, at index 1, rather than splicing it into the SQL.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM album WHERE id = ?", 1);
        statement.bindString(1, albumId);
        return CoroutinesRoom.createFlow(database, true, new String[]{"song_album_map", "song", "album"}, new AlbumWithSongsQuery(this, statement));
    }

    /** Fills each album id's list with its songs, in their album order. */
    public void loadSongsRelation(ArrayMap<String, ArrayList<SongEntity>> map) {
        // An empty map means no albums to fill, and returning here also avoids building an empty
        // IN list.
        if (map.isEmpty()) {
            return;
        }
        // One query fetches the songs for every key in the map. The keys are bound as the
        // placeholder arguments in the map's key order. Rows come sorted by the junction index, so
        // each album's list fills in album order.
        Cursor cursor = DBUtil.query(database, new SimpleSQLiteQuery("SELECT song.*, _junction.albumId AS _key FROM song_album_map AS _junction JOIN song ON song.id = _junction.songId WHERE _junction.albumId IN " + SongDaoImpl.placeholders(map.size()) + " ORDER BY _junction.`index`", map.keySet().toArray()), false);
        try {
            int key = CursorUtil.getColumnIndexOrThrow(cursor, "_key");
            while (cursor.moveToNext()) {
                // Rows whose album id is not a key in the map are skipped.
                ArrayList<SongEntity> songs = map.get(cursor.getString(key));
                if (songs != null) {
                    // A nonzero liked or isTrash value reads as true, and both dates are converted
                    // from stored longs.
                    songs.add(new SongEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "duration")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "albumId")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "albumName")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "liked")) != 0, cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isTrash")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "download_state")), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "create_date"))), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modify_date")))));
                }
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a column lookup throws.
            cursor.close();
        }
    }

    /**
     * Reads the album row at the cursor's current position; the caller must already have moved the
     * cursor there.
     */
    static AlbumEntity readAlbum(Cursor cursor, Converters converters) {
        int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        // A null year stays null instead of becoming 0; the other integer columns are read as they
        // are.
        return new AlbumEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")), cursor.isNull(year) ? null : cursor.getInt(year), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "songCount")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "duration")), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime"))));
    }
}
