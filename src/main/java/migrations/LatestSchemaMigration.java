/*
 * Moves a version 3 database to version 4 by creating the lyrics table keyed by id; IF NOT EXISTS
 * lets it run on a database that already has the table.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 3 to 4: adds the lyrics table.
 */
public final class LatestSchemaMigration extends Migration {
    public LatestSchemaMigration() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
