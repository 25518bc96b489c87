/*
 * Moves a version 2 database to version 3 by creating the download table with an integer key and a
 * required song id; IF NOT EXISTS makes a rerun harmless.
 */
package migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema 2 to 3: adds the download table.
 */
public final class OlderSchemaMigration extends Migration {
    public OlderSchemaMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER NOT NULL, `songId` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
