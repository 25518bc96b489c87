package app.db.query;

import model.LyricsEntity;

public final class LyricsUpdateAdapter extends t1.n_2 {
    public LyricsUpdateAdapter(t1.a0 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The row is matched by id and id is set to itself. With no matching row nothing changes,
        // and a constraint violation aborts the statement.
        return "UPDATE OR ABORT `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(x1.f statement, Object value) {
        LyricsEntity lyricsEntity = (LyricsEntity) value;
        String str = lyricsEntity.id;
        if (str == null) {
            statement.d0(1);
        } else {
            statement.e(1, str);
        }
        String str2 = lyricsEntity.lyrics;
        if (str2 == null) {
            statement.d0(2);
        } else {
            statement.e(2, str2);
        }
        // The WHERE parameter is bound from the same id field as parameter 1, so this update never
        // moves a row to a new key.
        String str3 = lyricsEntity.id;
        if (str3 == null) {
            statement.d0(3);
        } else {
            statement.e(3, str3);
        }
    }
}
