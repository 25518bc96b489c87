/*
 * Applies one lyrics update as a single database transaction and returns Unit, the result a
 * suspend caller expects.
 */
package app.db.query;

import java.util.concurrent.Callable;

import model.LyricsEntity;

import kotlin.Unit;

/**
 * Passes the entity to updateAdapter.handle() and returns the fixed Unit.INSTANCE.
 * setTransactionSuccessful() runs only if handle() returns without throwing.
 */
public final class UpdateLyricsCallable implements Callable<Unit> {
    public final LyricsDaoImpl dao;
    public final LyricsEntity entity;

    public UpdateLyricsCallable(LyricsDaoImpl dao, LyricsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.updateAdapterOfLyricsEntity.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If handle throws, endTransaction rolls the update back, since it was never marked
            // successful.
            dao.database.endTransaction();
        }
    }
}
