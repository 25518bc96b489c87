package dao;

import t1.a0;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final a0 database;

    public SearchHistoryDaoImpl(a0 database) {
        this.database = database;
    }
}
