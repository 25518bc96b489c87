package dao;

import c8.e0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import t1.a0;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final a0 database;

    public SearchHistoryDaoImpl(a0 database) {
        this.database = database;
    }

    @Override
    public Object clearHistory(Continuation<? super Unit> continuation) {
        return e0_2.B(database, () -> {
            database.c();
            try {
                database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM search_history");
                database.o();
                return Unit.INSTANCE;
            } finally {
                database.k();
            }
        }, continuation);
    }
}
