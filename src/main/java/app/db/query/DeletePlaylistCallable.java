package app.db.query;

import java.util.concurrent.Callable;

import model.LyricsEntity;

import kotlin.Unit;

/**
 * Passes the entity to updateAdapter.e() and returns the fixed Unit.INSTANCE. o() runs only if e() returns
 * without throwing.
 */
public final class DeletePlaylistCallable implements Callable<Unit> {
    public final LyricsDaoImpl dao;
    public final LyricsEntity entity;

    public DeletePlaylistCallable(LyricsDaoImpl dao, LyricsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.c();
        try {
            dao.updateAdapterOfLyricsEntity.e(entity);
            dao.database.o();
            return Unit.INSTANCE;
        } finally {
            dao.database.k();
        }
    }
}
