package app.db.query;

import java.util.concurrent.Callable;

import model.LyricsEntity;

import we.q_2;

/**
 * Passes the entity to updateAdapter.e() and returns the fixed q_2.a. o() runs only if e() returns
 * without throwing.
 */
public final class DeletePlaylistCallable implements Callable<q_2> {
    public final PlaylistDao dao;
    public final LyricsEntity entity;

    public DeletePlaylistCallable(PlaylistDao dao, LyricsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final q_2 call() throws Exception {
        dao.database.c();
        try {
            dao.updateAdapter.e(entity);
            dao.database.o();
            return q_2.a;
        } finally {
            dao.database.k();
        }
    }
}
