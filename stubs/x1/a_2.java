// Stands for androidx.sqlite.db.SimpleSQLiteQuery (R8 name x1.a): wraps the real query.
package x1;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

public class a_2 implements e_2 {
    private final SimpleSQLiteQuery query;

    public a_2(String sql, Object[] bindArgs) {
        query = new SimpleSQLiteQuery(sql, bindArgs);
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
