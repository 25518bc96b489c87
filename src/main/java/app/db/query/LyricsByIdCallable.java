/*
 * Runs the prepared lyrics query and turns the first result row into a LyricsEntity built from its
 * id and lyrics columns.
 */
package app.db.query;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import model.LyricsEntity;

/**
 * Reads the lyrics row of one id, or null. The statement is kept for repeated calls and released at
 * finalization.
 */
public final class LyricsByIdCallable implements Callable<LyricsEntity> {
    public final LyricsDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LyricsByIdCallable(LyricsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final LyricsEntity call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Indexes are looked up before moving to a row, so a result missing either column
            // throws even when it has no rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int lyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics");
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Only the first row is read, and any further rows are ignored.
            return new LyricsEntity(cursor.getString(idIndex), cursor.getString(lyricsIndex));
        } finally {
            // Closed on the null return and on failure alike.
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        statement.release();
    }
}
