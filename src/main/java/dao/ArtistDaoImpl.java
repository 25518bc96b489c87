package dao;

import t1.a0;

public final class ArtistDaoImpl implements ArtistDao {
    public final a0 database;

    public ArtistDaoImpl(a0 database) {
        this.database = database;
    }
}
