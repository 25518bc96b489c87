/*
 * Runs one lyrics insert as a single database transaction and returns the row id from
 * insertAndReturnId.
 */
package app.db.query;

import java.util.concurrent.Callable;

import model.LyricsEntity;

/**
 * Inserts the entity through insertionAdapter and returns its long result boxed.
 * setTransactionSuccessful() runs only if insertAndReturnId() returns.
 */
public final class InsertLyricsCallable implements Callable<Long> {
    public final LyricsDaoImpl dao;
    public final LyricsEntity entity;

    public InsertLyricsCallable(LyricsDaoImpl dao, LyricsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Long call() throws Exception {
        // If the insert throws, endTransaction in finally rolls it back, since the transaction was
        // never marked successful.
        dao.database.beginTransaction();
        try {
            final long _result = dao.entityInsertionAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
