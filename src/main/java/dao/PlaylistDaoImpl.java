/*
 * Reads playlists as observed lists, and writes playlists and their song links through Room's
 * writable database. Both reads share one SQL base that counts each playlist's songs. They also
 * share one mapper, which runs a second query per row for that playlist's preview thumbnails.
 * Writes run in a transaction and stamp times in clock milliseconds.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import app.playlist.PlaylistItem;
import app.playlist.PlaylistTrack;

import com.torsanix.music.db.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.flow.Flow;

public final class PlaylistDaoImpl implements PlaylistDao {
    /**
     * The correlated count gives 0 for a playlist with no songs. Callers append their own ORDER BY
     * or WHERE clause.
     */
    private static final String PLAYLISTS = "SELECT playlist.*, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist";
    public final RoomDatabase database;
    public final Converters converters = new Converters();

    public PlaylistDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<PlaylistItem>> getAllPlaylists() {
        return playlists(PLAYLISTS + " ORDER BY createDate DESC", new Object[0]);
    }

    @Override
    public Flow<List<PlaylistItem>> getPlaylist(String id) {
        return playlists(PLAYLISTS + " WHERE id = ?", new Object[]{id});
    }

    private Flow<List<PlaylistItem>> playlists(String sql, Object[] args) {
        // Passing true runs the mapper's preview queries in the same transaction as the main read.
        // The flow reruns when any of the three tables changes.
        return CoroutinesRoom.createFlow(database, true, new String[]{"playlist", "playlist_song_map", "song"}, new RowsQuery<>(database, sql, args, this::readPlaylist));
    }

    private PlaylistItem readPlaylist(Cursor cursor) {
        int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
        PlaylistTrack track = new PlaylistTrack(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "author")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "authorId")), cursor.isNull(year) ? null : cursor.getInt(year), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl")), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createDate"))), converters.toLocalDateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime"))));
        List<String> thumbnails = new ArrayList<>();
        // One extra query runs per playlist row and returns the preview thumbnails in position
        // order. Its cursor closes before the item is built.
        try (Cursor preview = database.query("SELECT song.thumbnailUrl FROM playlist_song_map_preview JOIN song ON song.id = songId WHERE playlistId = ? ORDER BY position", new Object[]{track.id})) {
            while (preview.moveToNext()) {
                thumbnails.add(preview.getString(0));
            }
        }
        return new PlaylistItem(track, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "songCount")), thumbnails);
    }

    @Override
    public String createPlaylist(String name) {
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        // Both dates share one millisecond value. The id is made up front so it can be returned
        // after the insert.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO playlist (id, name, createDate, lastUpdateTime) VALUES (?, ?, ?, ?)", new Object[]{id, name, now, now}));
        return id;
    }

    @Override
    public void addToPlaylist(String playlistId, String songId) {
        // MAX over an empty playlist is NULL, so COALESCE starts at position 0; with positions 0,
        // 1 and 2 taken, the song gets 3. The aggregate SELECT always yields exactly one row, so
        // each call inserts one link. The playlistId is bound twice, once for the row and once for
        // the filter.
        database.runInTransaction(() -> database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO playlist_song_map (playlistId, songId, position) SELECT ?, ?, COALESCE(MAX(position) + 1, 0) FROM playlist_song_map WHERE playlistId = ?", new Object[]{playlistId, songId, playlistId}));
    }
}
