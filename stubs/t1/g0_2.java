// Stands for androidx.room.SharedSQLiteStatement (R8 name t1.g0): b = createQuery, a = acquire,
// c = release.
package t1;

import androidx.room.SharedSQLiteStatement;

public abstract class g0_2 extends SharedSQLiteStatement {
    public g0_2(a0 database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public x1.f a() {
        return new x1.f(acquire());
    }

    public void c(x1.f statement) {
        release(statement.statement);
    }
}
