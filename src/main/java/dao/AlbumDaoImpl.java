package dao;

import android.database.Cursor;

import app.db.query.AlbumWithSongsListQuery;
import app.db.query.AlbumWithSongsQuery;

import com.torsanix.music.db.Converters;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.AlbumEntity;
import model.AlbumWithSongs;
import model.SongEntity;

import t.a_2;
import t1.a0;
import t1.c0;

public final class AlbumDaoImpl implements AlbumDao {
    public final a0 database;
    public final Converters converters = new Converters();

    public AlbumDaoImpl(a0 database) {
        this.database = database;
    }

    @Override
    public Flow<List<AlbumWithSongs>> getAllAlbums() {
        c0 statement = c0.c(0, "SELECT * FROM album ORDER BY createDate DESC");
        return c8.e0_2.q(database, true, new String[]{"song_album_map", "song", "album"}, new AlbumWithSongsListQuery(this, statement));
    }

    @Override
    public Flow<List<AlbumWithSongs>> getAlbumWithSongs(String albumId) {
        c0 statement = c0.c(1, "SELECT * FROM album WHERE id = ?");
        statement.e(1, albumId);
        return c8.e0_2.q(database, true, new String[]{"song_album_map", "song", "album"}, new AlbumWithSongsQuery(this, statement));
    }

    /** Fills each album id's list with its songs, in their album order. */
    public void loadSongsRelation(a_2<String, ArrayList<SongEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        Cursor cursor = v1.c_2.b(database, new x1.a_2("SELECT song.*, _junction.albumId AS _key FROM song_album_map AS _junction JOIN song ON song.id = _junction.songId WHERE _junction.albumId IN " + SongDaoImpl.placeholders(map.size()) + " ORDER BY _junction.`index`", map.keySet().toArray()), false);
        try {
            int key = v1.b_2.b(cursor, "_key");
            while (cursor.moveToNext()) {
                ArrayList<SongEntity> songs = map.get(cursor.getString(key));
                if (songs != null) {
                    songs.add(new SongEntity(cursor.getString(v1.b_2.b(cursor, "id")), cursor.getString(v1.b_2.b(cursor, "title")), cursor.getInt(v1.b_2.b(cursor, "duration")), cursor.getString(v1.b_2.b(cursor, "thumbnailUrl")), cursor.getString(v1.b_2.b(cursor, "albumId")), cursor.getString(v1.b_2.b(cursor, "albumName")), cursor.getInt(v1.b_2.b(cursor, "liked")) != 0, cursor.getLong(v1.b_2.b(cursor, "totalPlayTime")), cursor.getInt(v1.b_2.b(cursor, "isTrash")) != 0, cursor.getInt(v1.b_2.b(cursor, "download_state")), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "create_date"))), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "modify_date")))));
                }
            }
        } finally {
            cursor.close();
        }
    }

    static AlbumEntity readAlbum(Cursor cursor, Converters converters) {
        int year = v1.b_2.b(cursor, "year");
        return new AlbumEntity(cursor.getString(v1.b_2.b(cursor, "id")), cursor.getString(v1.b_2.b(cursor, "title")), cursor.isNull(year) ? null : cursor.getInt(year), cursor.getString(v1.b_2.b(cursor, "thumbnailUrl")), cursor.getInt(v1.b_2.b(cursor, "songCount")), cursor.getInt(v1.b_2.b(cursor, "duration")), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(v1.b_2.b(cursor, "lastUpdateTime"))));
    }
}
