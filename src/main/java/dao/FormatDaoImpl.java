package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import model.FormatEntity;

import t1.a0;

public final class FormatDaoImpl implements FormatDao {
    public final a0 database;

    public FormatDaoImpl(a0 database) {
        this.database = database;
    }

    @Override
    public Flow<List<FormatEntity>> getFormat(String id) {
        return c8.e0_2.q(database, false, new String[]{"format"}, new RowsQuery<>(database, "SELECT * FROM format WHERE id = ?", new Object[]{id}, cursor -> {
            int sampleRate = v1.b_2.b(cursor, "sampleRate");
            int loudness = v1.b_2.b(cursor, "loudnessDb");
            return new FormatEntity(cursor.getString(v1.b_2.b(cursor, "id")), cursor.getInt(v1.b_2.b(cursor, "itag")), cursor.getString(v1.b_2.b(cursor, "mimeType")), cursor.getString(v1.b_2.b(cursor, "codecs")), cursor.getInt(v1.b_2.b(cursor, "bitrate")), cursor.isNull(sampleRate) ? null : cursor.getInt(sampleRate), cursor.getLong(v1.b_2.b(cursor, "contentLength")), cursor.isNull(loudness) ? null : cursor.getFloat(loudness));
        }));
    }
}
