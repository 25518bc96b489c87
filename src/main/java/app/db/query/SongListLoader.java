/*
 * Loads a list of songs with their artists and album from an already bound Room query, inside one
 * transaction so the song rows and the related rows are read from the same database state. call
 * reads the cursor twice: the first pass gathers song ids into two maps keyed by id, and the dao's
 * relation loaders are then run on those maps. The second pass builds each SongWithAlbum from its
 * row plus the map entries for its id. The statement is kept across calls and released only in
 * finalize.
 */
package app.db.query;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import dao.SongDaoImpl;

import model.AlbumEntity;
import model.ArtistEntity;
import model.SongEntity;
import model.SongWithAlbum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SongListLoader implements Callable<List<SongWithAlbum>> {
    public final RoomSQLiteQuery statement;
    public final SongDaoImpl dao;

    public SongListLoader(SongDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<SongWithAlbum> call() throws Exception {
        int idIndex;
        int titleIndex;
        int durationIndex;
        int thumbnailUrlIndex;
        int albumIdIndex;
        int albumNameIndex;
        int likedIndex;
        int totalPlayTimeIndex;
        int isTrashIndex;
        int downloadStateIndex;
        int createDateIndex;
        int modifyDateIndex;
        // setTransactionSuccessful is reached only after every row is built; if an exception is
        // thrown before that, endTransaction in the outer finally ends the transaction without
        // committing it.
        this.dao.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, true);
            try {
                idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                isTrashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
                downloadStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "download_state");
                createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_date");
                modifyDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modify_date");
                ArrayMap<String, ArrayList<ArtistEntity>> listsBySongId = new ArrayMap<>();
                ArrayMap<String, AlbumEntity> albumsBySongId = new ArrayMap<>();
                // Collect the song ids first so related rows can be fetched in bulk.
                while (cursor.moveToNext()) {
                    String songId = cursor.getString(idIndex);
                    // A song id seen twice keeps its first list, so duplicate rows end up sharing
                    // one list object.
                    ArrayList<ArtistEntity> existing = listsBySongId.getOrDefault(songId, null);
                    if (existing == null) {
                        listsBySongId.put(songId, new ArrayList<>());
                    }
                    // Each id gets a null album placeholder, which stays null in the result unless
                    // loadAlbumRelation puts an album under that key.
                    albumsBySongId.put(cursor.getString(idIndex), null);
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts
                // again at row 0.
                cursor.moveToPosition(-1);
                this.dao.loadArtistsRelation(listsBySongId);
                this.dao.loadAlbumRelation(albumsBySongId);
                // Sized from the row count, since each row adds exactly one element.
                List<SongWithAlbum> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The song is null when every one of its columns is null.
                    SongEntity songEntity = cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(durationIndex) && cursor.isNull(thumbnailUrlIndex) && cursor.isNull(albumIdIndex) && cursor.isNull(albumNameIndex) && cursor.isNull(likedIndex) && cursor.isNull(totalPlayTimeIndex) && cursor.isNull(isTrashIndex) && cursor.isNull(downloadStateIndex) && cursor.isNull(createDateIndex) && cursor.isNull(modifyDateIndex) ? null : new SongEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(durationIndex), cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex), cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex), cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex), cursor.getInt(likedIndex) != 0, cursor.getLong(totalPlayTimeIndex), cursor.getInt(isTrashIndex) != 0, cursor.getInt(downloadStateIndex), this.dao.converters.toLocalDateTime(cursor.getLong(createDateIndex)), this.dao.converters.toLocalDateTime(cursor.getLong(modifyDateIndex)));
                    // Falls back to a new empty list when the map has no entry for the id, so
                    // related is never null.
                    ArrayList<ArtistEntity> related = listsBySongId.getOrDefault(cursor.getString(idIndex), null);
                    if (related == null) {
                        related = new ArrayList<>();
                    }
                    // The album is looked up by the row's own id, and the fourth constructor
                    // argument is always null.
                    result.add(new SongWithAlbum(songEntity, related, albumsBySongId.getOrDefault(cursor.getString(idIndex), null), null));
                }
                this.dao.database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    /**
     * The pooled statement is released here rather than at the end of call, so call can be run
     * again with the same bound query.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
