package app.db.query;

import android.database.Cursor;
import android.os.CancellationSignal;

import c8.e0_2;

import kotlin.coroutines.Continuation;

import model.DownloadItem;

import kotlin.Unit;

import t1.a0;
import t1.c0;

import v1.b_2;
import v1.c_2;

import x1.f;

import java.util.concurrent.Callable;

/**
 * Every write runs between database.c() and database.k(), with database.o() reached only after the
 * statement returns; if the statement throws, o() is skipped but k() still runs from the finally
 * block.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final a0 database;
    public final DownloadInsertAdapter insertionAdapter;
    public final DownloadDeleteAdapter deleteAdapter;

    public DownloadDaoImpl(a0 database) {
        this.database = database;
        this.insertionAdapter = new DownloadInsertAdapter(database);
        this.deleteAdapter = new DownloadDeleteAdapter(database);
    }

    @Override
    public Object insert(final DownloadItem downloadItem, Continuation<? super Unit> continuation) {
        return e0_2.B(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DownloadDaoImpl.this.database.c();
                try {
                    // The adapter's SQL is INSERT OR ABORT, so an id that already exists makes
                    // this call throw, and no row is replaced.
                    DownloadDaoImpl.this.insertionAdapter.g(downloadItem);
                    DownloadDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return e0_2.B(this.database, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is handed back with deleteAdapter.c() in the finally block, after
                // k(), so it is returned even when J() throws.
                final f statement = DownloadDaoImpl.this.deleteAdapter.a();
                // Placeholders are 1-based; index 1 is the only one in the delete SQL.
                statement.g(1, id);
                DownloadDaoImpl.this.database.c();
                try {
                    statement.J();
                    DownloadDaoImpl.this.database.o();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDaoImpl.this.database.k();
                    DownloadDaoImpl.this.deleteAdapter.c(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(long id, Continuation<? super DownloadItem> continuation) {
        // The argument count 1 matches the single placeholder bound on the next line.
        final c0 query = c0.c(1, "SELECT * FROM download WHERE id = ?");
        query.g(1, id);
        return e0_2.C(this.database, false, new CancellationSignal(), new Callable<DownloadItem>() {
            @Override
            public DownloadItem call() throws Exception {
                Cursor cursor = c_2.b(
                        DownloadDaoImpl.this.database,
                        query,
                        false
                );
                try {
                    int idIndex = b_2.b(cursor, "id");
                    int songIdIndex = b_2.b(cursor, "songId");
                    // With no matching row the result stays null; only the first row is read.
                    DownloadItem downloadItem = null;
                    if (cursor.moveToFirst()) {
                        downloadItem = new DownloadItem(
                                cursor.getLong(idIndex),
                                cursor.isNull(songIdIndex) ? null : cursor.getString(songIdIndex)
                        );
                    }
                    return downloadItem;
                } finally {
                    // The cursor is closed and the query released with f() even if reading a
                    // column throws.
                    cursor.close();
                    query.f();
                }
            }
        }, continuation);
    }
}
