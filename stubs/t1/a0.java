// Stands for androidx.room.RoomDatabase (R8 name t1.a0): its R8-named members over the real class.
package t1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class a0 extends RoomDatabase {
    public volatile y1.a_2 a;
    public List<? extends b_2> g;

    public abstract p_2 e();

    public abstract x1.c_2 f(m_2 configuration);

    public abstract List<u1.b_2> g();

    public abstract Set<Class<? extends u1.a_2>> h();

    public abstract Map<Class<?>, List<Class<?>>> i();

    @Override
    public void init(DatabaseConfiguration configuration) {
        List<b_2> callbacks = new ArrayList<>();
        if (configuration.callbacks != null) {
            for (RoomDatabase.Callback callback : configuration.callbacks) {
                if (callback instanceof b_2) {
                    callbacks.add((b_2) callback);
                }
            }
        }
        g = callbacks;
        super.init(configuration);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return f(new m_2(configuration)).helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<Migration>(g());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) h();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }

    public void c() {
        beginTransaction();
    }

    public void o() {
        setTransactionSuccessful();
    }

    public void k() {
        endTransaction();
    }

    public void l(y1.a_2 db) {
        mDatabase = db.db;
        internalInitInvalidationTracker(db.db);
    }

    /** Stands for RoomDatabase.Callback; a = onOpen. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(y1.a_2 db) {
            onOpen(db.db);
        }
    }
}
