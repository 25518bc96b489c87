// Stands for androidx.sqlite.db.SupportSQLiteQuery (R8 name x1.e).
package x1;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface e_2 extends SupportSQLiteQuery {
}
