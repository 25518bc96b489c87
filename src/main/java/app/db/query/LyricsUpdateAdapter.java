/*
 * Supplies Room with the update SQL for lyrics rows and binds an entity to its three placeholders:
 * the two new column values, then the id again as the row key.
 */
package app.db.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.LyricsEntity;

public final class LyricsUpdateAdapter extends EntityDeletionOrUpdateAdapter<LyricsEntity> {
    public LyricsUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT rolls back this statement on a constraint conflict, and an entity whose id
        // matches no row leaves the table unchanged.
        return "UPDATE OR ABORT `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?";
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
        // The key comes from the same id field as placeholder 1, so an update never moves a row to
        // a different id.
        String key = lyricsEntity.id;
        if (key == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, key);
        }
    }
}
