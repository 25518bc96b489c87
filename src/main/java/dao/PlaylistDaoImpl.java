package dao;

import t1.a0;

public final class PlaylistDaoImpl implements PlaylistDao {
    public final a0 database;

    public PlaylistDaoImpl(a0 database) {
        this.database = database;
    }
}
