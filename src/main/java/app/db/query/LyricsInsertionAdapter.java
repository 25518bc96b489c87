/*
 * Supplies Room with the insert SQL for lyrics rows and binds an entity's id and lyrics to its two
 * placeholders in column order.
 */
package app.db.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.LyricsEntity;

public final class LyricsInsertionAdapter extends EntityInsertionAdapter<LyricsEntity> {
    public LyricsInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE turns an insert that conflicts on a key, such as an id already present, into a
        // silent no-op instead of a constraint error.
        return "INSERT OR IGNORE INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LyricsEntity lyricsEntity) {
        String id = lyricsEntity.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String lyrics = lyricsEntity.lyrics;
        if (lyrics == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, lyrics);
        }
    }
}
