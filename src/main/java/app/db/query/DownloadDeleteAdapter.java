/*
 * Supplies the shared DELETE statement that DownloadDaoImpl.deleteById acquires, binds with an id,
 * runs and then releases.
 */
package app.db.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteAdapter extends SharedSQLiteStatement {
    public DownloadDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM download WHERE id = ?";
    }
}
