// Stands for androidx.room.RoomSQLiteQuery (R8 name t1.c0): wraps a pooled real query.
package t1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c0 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private c0(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static c0 c(int argCount, String sql) {
        return new c0(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void d0(int index) {
        query.bindNull(index);
    }

    public void e(int index, String value) {
        query.bindString(index, value);
    }

    public void g(int index, long value) {
        query.bindLong(index, value);
    }

    public void f() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
