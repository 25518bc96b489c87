/*
 * Supplies the INSERT statement and binds one DownloadItem to it, for DownloadDaoImpl.insert.
 */
package app.db.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.DownloadItem;

public final class DownloadInsertAdapter extends EntityInsertionAdapter<DownloadItem> {
    public DownloadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an existing id fail the insert instead of replacing that row.
        return "INSERT OR ABORT INTO `download` (`id`,`songId`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, DownloadItem downloadItem) {
        statement.bindLong(1, downloadItem.id);
        String songId = downloadItem.songId;
        // A null songId is stored as SQL NULL, which findById reads back as null.
        if (songId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, songId);
        }
    }
}
