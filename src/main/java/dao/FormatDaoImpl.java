package dao;

import t1.a0;

public final class FormatDaoImpl implements FormatDao {
    public final a0 database;

    public FormatDaoImpl(a0 database) {
        this.database = database;
    }
}
