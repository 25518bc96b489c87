/*
 * Serves the lyrics table through Room: existsById and observeById build and bind their own SQL
 * here, while insert and update run callables on the database with the transaction flag set to
 * true and upsert defers to LyricsDao.DefaultImpls. Each query here binds the id as parameter 1,
 * with a null id bound as SQL NULL. The insertion and update adapters are built once in the
 * constructor against the same database.
 */
package app.db.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import model.LyricsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class LyricsDaoImpl implements LyricsDao {
    public final RoomDatabase database;
    public final LyricsInsertionAdapter entityInsertionAdapter;

    public final LyricsUpdateAdapter updateAdapterOfLyricsEntity;

    public LyricsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.entityInsertionAdapter = new LyricsInsertionAdapter(database);
        this.updateAdapterOfLyricsEntity = new LyricsUpdateAdapter(database);
    }

    @Override
    public final Object existsById(String id, Continuation<? super Boolean> continuation) {
        // A fresh pooled statement is acquired on each call; it is released in the callable's
        // finally, so it must not be reused after the query runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM lyrics WHERE id = ?)", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The false flag runs the read outside a transaction, and the CancellationSignal lets
        // coroutine cancellation abort the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = DBUtil.query(LyricsDaoImpl.this.database, statement, false);
                Boolean exists;
                try {
                    // Stays null when there is no row or the value is null.
                    exists = null;
                    if (cursor.moveToFirst()) {
                        Integer value;
                        // SELECT EXISTS yields one row holding 0 or 1; for example, 1 means a
                        // lyrics row with this id is present, which maps to true.
                        if (cursor.isNull(0)) {
                            value = null;
                        } else {
                            value = cursor.getInt(0);
                        }
                        if (value != null) {
                            exists = value.intValue() != 0;
                        }
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return exists;
            }
        }, continuation);
    }

    @Override
    public final Flow<LyricsEntity> observeById(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lyrics WHERE id = ?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The flow re-queries whenever Room marks the lyrics table as changed, so writes to that
        // table reach observers; the already bound statement is handed over to LyricsByIdCallable.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"lyrics"}, new LyricsByIdCallable(this, statement));
    }

    @Override
    public final Object upsert(LyricsEntity lyricsEntity, Continuation<? super Unit> continuation) {
        return LyricsDao.DefaultImpls.upsert(this, lyricsEntity, continuation);
    }

    @Override
    public final Object insert(LyricsEntity lyricsEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertLyricsCallable(this, lyricsEntity), continuation);
    }

    @Override
    public final Object update(LyricsEntity lyricsEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateLyricsCallable(this, lyricsEntity), continuation);
    }
}
