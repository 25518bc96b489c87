package app.db.query;

import model.DownloadItem;

import t1.a0;
import t1.o_2;

import x1.f;

public final class DownloadInsertAdapter extends o_2 {
    public DownloadInsertAdapter(a0 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR ABORT makes a duplicate id fail the insert instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `download` (`id`,`songId`) VALUES (?,?)";
    }

    @Override
    public final void d(f statement, Object entity) {
        DownloadItem downloadItem = (DownloadItem) entity;
        statement.g(1, downloadItem.id);
        String songId = downloadItem.songId;
        // Binding order follows the column list: id at 1, songId at 2, and a null songId is bound
        // as SQL NULL.
        if (songId == null) {
            statement.d0(2);
        } else {
            statement.e(2, songId);
        }
    }
}
