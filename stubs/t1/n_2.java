// Stands for androidx.room.EntityDeletionOrUpdateAdapter (R8 name t1.n): b = createQuery, d = bind,
// e = handle.
package t1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class n_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public n_2(a0 database) {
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

    public int e(Object entity) {
        return handle(entity);
    }
}
