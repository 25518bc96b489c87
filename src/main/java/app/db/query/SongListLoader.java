package app.db.query;

import android.database.Cursor;

import dao.SongDaoImpl;

import model.AlbumEntity;
import model.SongEntity;
import model.SongWithAlbum;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Returns one SongWithAlbum per cursor row, in cursor order, including rows whose song columns are
 * all null.
 */
public final class SongListLoader implements Callable {
    public final t1.c0 statement;
    public final SongDaoImpl appDatabase;

    public SongListLoader(SongDaoImpl appDatabase, t1.c0 statement) {
        this.appDatabase = appDatabase;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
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
        // Paired with the call in the outer finally, so that call runs even if the query or the
        // row mapping throws.
        this.appDatabase.database.c();
        try {
            Cursor cursor = v1.c_2.b(this.appDatabase.database, this.statement, true);
            try {
                // Columns are looked up by name once, so the order of columns in the statement
                // doesn't matter.
                idIndex = v1.b_2.b(cursor, "id");
                titleIndex = v1.b_2.b(cursor, "title");
                durationIndex = v1.b_2.b(cursor, "duration");
                thumbnailUrlIndex = v1.b_2.b(cursor, "thumbnailUrl");
                albumIdIndex = v1.b_2.b(cursor, "albumId");
                albumNameIndex = v1.b_2.b(cursor, "albumName");
                likedIndex = v1.b_2.b(cursor, "liked");
                totalPlayTimeIndex = v1.b_2.b(cursor, "totalPlayTime");
                isTrashIndex = v1.b_2.b(cursor, "isTrash");
                downloadStateIndex = v1.b_2.b(cursor, "download_state");
                createDateIndex = v1.b_2.b(cursor, "create_date");
                modifyDateIndex = v1.b_2.b(cursor, "modify_date");
                t.a_2 listsBySongId = new t.a_2();
                t.a_2 albumsBySongId = new t.a_2();
                // Collect the song ids first so related rows can be fetched in bulk.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    // A repeated id keeps the list created for its first row, so duplicate rows
                    // share one list.
                    ArrayList existing = (ArrayList) listsBySongId.getOrDefault(string, null);
                    if (existing == null) {
                        listsBySongId.put(string, new ArrayList());
                    }
                    // Every album entry starts as a null placeholder keyed by song id.
                    albumsBySongId.put(cursor.getString(idIndex), null);
                }
                // Rewinds to before the first row; without this the second loop would see no rows.
                cursor.moveToPosition(-1);
                // The second pass reads both maps after these calls, so entries they fill in
                // appear in the result. Otherwise lists stay empty and albums stay null.
                this.appDatabase.loadSongsRelation(listsBySongId);
                this.appDatabase.loadAlbumRelation(albumsBySongId);
                // Sized to the row count, since each row adds exactly one element.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // The song is null when every one of its columns is null.
                    SongEntity songEntity = cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(durationIndex) && cursor.isNull(thumbnailUrlIndex) && cursor.isNull(albumIdIndex) && cursor.isNull(albumNameIndex) && cursor.isNull(likedIndex) && cursor.isNull(totalPlayTimeIndex) && cursor.isNull(isTrashIndex) && cursor.isNull(downloadStateIndex) && cursor.isNull(createDateIndex) && cursor.isNull(modifyDateIndex) ? null : new SongEntity(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getInt(durationIndex), cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex), cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex), cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex), cursor.getInt(likedIndex) != 0, cursor.getLong(totalPlayTimeIndex), cursor.getInt(isTrashIndex) != 0, cursor.getInt(downloadStateIndex), this.appDatabase.converters.toLocalDateTime(cursor.getLong(createDateIndex)), this.appDatabase.converters.toLocalDateTime(cursor.getLong(modifyDateIndex)));
                    // Falls back to an empty list, so the related list is never null even if the
                    // id is no longer in the map.
                    ArrayList related = (ArrayList) listsBySongId.getOrDefault(cursor.getString(idIndex), null);
                    if (related == null) {
                        related = new ArrayList();
                    }
                    result.add(new SongWithAlbum(songEntity, related, (AlbumEntity) albumsBySongId.getOrDefault(cursor.getString(idIndex), null), null));
                }
                // Reached only when every row mapped without throwing.
                this.appDatabase.database.o();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            this.appDatabase.database.k();
        }
    }

    @Override
    public final void finalize() {
        this.statement.f();
    }
}
