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
        // The row is matched by id and id is set to itself. With no matching row nothing changes,
        // and a constraint violation aborts the statement.
        return "UPDATE OR ABORT `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, LyricsEntity lyricsEntity) {
        String str = lyricsEntity.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = lyricsEntity.lyrics;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // The WHERE parameter is bound from the same id field as parameter 1, so this update never
        // moves a row to a new key.
        String str3 = lyricsEntity.id;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
    }
}
