// Stands for androidx.room.RoomOpenHelper (R8 name t1.b0) with its Delegate (a_2) and
// ValidationResult (b_2): the R8-named hooks over the real classes.
package t1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class b0_2 extends RoomOpenHelper {
    public b0_2(m_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.d, delegate, identityHash, legacyHash);
    }

    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(y1.a_2 db);

        public abstract void b(y1.a_2 db);

        public abstract void c();

        public abstract void d(y1.a_2 db);

        public abstract void e();

        public abstract void f(y1.a_2 db);

        public abstract b_2 g(y1.a_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new y1.a_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new y1.a_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c();
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new y1.a_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e();
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new y1.a_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new y1.a_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
