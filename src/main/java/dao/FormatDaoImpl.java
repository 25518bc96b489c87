/*
 * Observes the stored format rows for one song id and maps each row of the query into a
 * FormatEntity.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.FormatEntity;

public final class FormatDaoImpl implements FormatDao {
    public final RoomDatabase database;

    public FormatDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Flow<List<FormatEntity>> getFormat(String id) {
        // The id is bound as a query argument, never spliced into the SQL. The flow reruns
        // whenever the format table changes.
        return CoroutinesRoom.createFlow(database, false, new String[]{"format"}, new RowsQuery<>(database, "SELECT * FROM format WHERE id = ?", new Object[]{id}, cursor -> {
            // The two nullable columns have their indexes fetched once, so the same index serves
            // both the isNull test and the read. A NULL sampleRate or loudnessDb becomes null
            // instead of a number.
            int sampleRate = CursorUtil.getColumnIndexOrThrow(cursor, "sampleRate");
            int loudness = CursorUtil.getColumnIndexOrThrow(cursor, "loudnessDb");
            return new FormatEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "itag")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")), cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "codecs")), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bitrate")), cursor.isNull(sampleRate) ? null : cursor.getInt(sampleRate), cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "contentLength")), cursor.isNull(loudness) ? null : cursor.getFloat(loudness));
        }));
    }
}
