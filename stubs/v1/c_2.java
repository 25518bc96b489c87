// Stands for androidx.room.util.DBUtil (R8 name v1.c): a = dropFtsSyncTriggers, b = query.
package v1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    public static void a(y1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
