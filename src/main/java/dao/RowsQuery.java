/*
 * Turns a SQL string, its bound arguments and a row mapper into a callable, which the Room flows
 * here rerun on each table change.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Runs a parameterised query and maps each row of its cursor.
 */
public final class RowsQuery<T> implements Callable<List<T>> {
    private final RoomDatabase database;
    private final String sql;
    private final Object[] args;
    private final Function<Cursor, T> row;

    public RowsQuery(RoomDatabase database, String sql, Object[] args, Function<Cursor, T> row) {
        this.database = database;
        this.sql = sql;
        this.args = args;
        this.row = row;
    }

    @Override
    public List<T> call() {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(sql, args))) {
            while (cursor.moveToNext()) {
                rows.add(row.apply(cursor));
            }
        }
        return rows;
    }
}
