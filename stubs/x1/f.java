// Stands for androidx.sqlite.db.SupportSQLiteStatement (R8 name x1.f): wraps the real statement.
package x1;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f {
    public final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void g(int index, long value) {
        statement.bindLong(index, value);
    }

    public void e(int index, String value) {
        statement.bindString(index, value);
    }

    public void d0(int index) {
        statement.bindNull(index);
    }

    public int J() {
        return statement.executeUpdateDelete();
    }
}
