// Stands for androidx.room.EntityInsertionAdapter (R8 name t1.o): b = createQuery, d = bind,
// g = insert, i = insertAndReturnId.
package t1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class o_2 extends EntityInsertionAdapter<Object> {
    public o_2(a0 database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(x1.f statement, Object entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        d(new x1.f(statement), entity);
    }

    public void g(Object entity) {
        insert(entity);
    }

    public long i(Object entity) {
        return insertAndReturnId(entity);
    }
}
