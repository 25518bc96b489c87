/*
 * Keeps past search texts in the search_history table, using plain SQL through Room's open helper.
 * Only the clear goes through Room's coroutine runner; the other calls block their caller.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object clearHistory(Continuation<? super Unit> continuation) {
        // The delete runs inside an explicit transaction. setTransactionSuccessful commits it, and
        // if execSQL throws, endTransaction rolls back without it.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM search_history");
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * Backslash is escaped first; otherwise the backslashes added before % and _ would be doubled
     * again. For example, 50%_a becomes 50\%\_a% and matches only texts starting with 50%_a. An
     * empty prefix becomes % and lists everything.
     */
    @Override
    public List<String> search(String prefix) {
        // LIKE's wildcards in the prefix are escaped, so they match themselves.
        String pattern = prefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        List<String> queries = new ArrayList<>();
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT `query` FROM search_history WHERE `query` LIKE ? ESCAPE '\\' ORDER BY id DESC", new Object[]{pattern}))) {
            while (cursor.moveToNext()) {
                queries.add(cursor.getString(0));
            }
        }
        return queries;
    }

    @Override
    public void insert(String query) {
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO search_history (`query`) VALUES (?)", new Object[]{query});
    }

    @Override
    public void delete(String query) {
        // Removes every row whose text equals the query exactly. If nothing matches, nothing is
        // deleted.
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM search_history WHERE `query` = ?", new Object[]{query});
    }
}
