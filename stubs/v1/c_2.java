// Stands for androidx.room.util.DBUtil (R8 name v1.c): a = dropFtsSyncTriggers.
package v1;

import androidx.room.util.DBUtil;

public final class c_2 {
    public static void a(y1.a_2 db) {
        DBUtil.dropFtsSyncTriggers(db.db);
    }
}
