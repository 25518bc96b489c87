// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (R8 name y1.a, merged with the
// SupportSQLiteDatabase interface): wraps the real database; G = execSQL.
package y1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a_2 {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public void G(String sql) {
        db.execSQL(sql);
    }
}
