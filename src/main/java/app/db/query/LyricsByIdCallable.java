package app.db.query;

import android.database.Cursor;

import java.util.concurrent.Callable;

import model.LyricsEntity;

/**
 * Reads the lyrics row of one id, or null. The statement is kept for repeated calls and released at
 * finalization.
 */
public final class LyricsByIdCallable implements Callable<LyricsEntity> {
    public final LyricsDaoImpl dao;
    public final t1.c0 statement;

    public LyricsByIdCallable(LyricsDaoImpl dao, t1.c0 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final LyricsEntity call() throws Exception {
        Cursor cursor = v1.c_2.b(dao.database, statement, false);
        try {
            int idIndex = v1.b_2.b(cursor, "id");
            int lyricsIndex = v1.b_2.b(cursor, "lyrics");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new LyricsEntity(cursor.getString(idIndex), cursor.getString(lyricsIndex));
        } finally {
            cursor.close();
        }
    }

    @Override
    protected final void finalize() {
        statement.f();
    }
}
