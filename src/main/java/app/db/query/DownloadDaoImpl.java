/*
 * Implements DownloadDao for the download table on top of Room. insert and deleteById write
 * through the two adapters built in the constructor, and findById reads one row into a
 * DownloadItem. Each method wraps its work in a Callable and passes it, with the suspend
 * continuation, to CoroutinesRoom.execute, and returns whatever that call returns. The adapters
 * are built on the same RoomDatabase this class uses, so their statements run inside the
 * transactions opened here.
 */
package app.db.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import model.DownloadItem;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Every write runs between database.beginTransaction() and database.endTransaction(), with
 * database.setTransactionSuccessful() reached only after the statement returns; if the statement
 * throws, setTransactionSuccessful() is skipped but endTransaction() still runs from the finally
 * block.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The Room handle that opens and ends the write transactions and runs the findById query.
     */
    public final RoomDatabase database;
    public final DownloadInsertAdapter insertionAdapter;
    public final DownloadDeleteAdapter deleteAdapter;

    /**
     * Both adapters get this same database, so the statements they prepare belong to it.
     */
    public DownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DownloadInsertAdapter(database);
        this.deleteAdapter = new DownloadDeleteAdapter(database);
    }

    @Override
    public Object insert(final DownloadItem downloadItem, Continuation<? super Unit> continuation) {
        // The true argument tells Room this block is transactional, and the block also opens its
        // own transaction on the same database.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // The statement is INSERT OR ABORT, so an item whose id already exists makes
                    // this throw, and setTransactionSuccessful() is then skipped.
                    DownloadDaoImpl.this.insertionAdapter.insert(downloadItem);
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is handed back with deleteAdapter.release() in the finally block,
                // after endTransaction(), so it is returned even when executeUpdateDelete() throws.
                final SupportSQLiteStatement statement = DownloadDaoImpl.this.deleteAdapter.acquire();
                // Binds the id to the only placeholder of "DELETE FROM download WHERE id = ?"; an
                // id with no row deletes nothing and is not an error.
                statement.bindLong(1, id);
                DownloadDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded, so callers cannot tell whether a row
                    // existed.
                    statement.executeUpdateDelete();
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.endTransaction();
                    DownloadDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(long id, Continuation<? super DownloadItem> continuation) {
        // The query is taken from Room's pool with one argument slot and bound here, before the
        // callable runs; the finally block below returns it to the pool.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE id = ?", 1);
        query.bindLong(1, id);
        // false means this read is not run as a transaction; the CancellationSignal lets a
        // cancelled coroutine cancel the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<DownloadItem>() {
            @Override
            public DownloadItem call() throws Exception {
                Cursor cursor = DBUtil.query(
                        DownloadDaoImpl.this.database,
                        query,
                        false
                );
                try {
                    // Both indexes are looked up before any row is read, so a missing column
                    // throws even when no row matches.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                    DownloadItem downloadItem = null;
                    // Only the first row is read; with no match the method returns null.
                    if (cursor.moveToFirst()) {
                        downloadItem = new DownloadItem(
                                cursor.getLong(idIndex),
                                cursor.isNull(songIdIndex) ? null : cursor.getString(songIdIndex)
                        );
                    }
                    return downloadItem;
                } finally {
                    // The cursor is closed and the query released even if reading a column
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
