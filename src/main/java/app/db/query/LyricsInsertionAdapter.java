package app.db.query;

import model.LyricsEntity;

public final class LyricsInsertionAdapter extends t1.o_2 {
    public LyricsInsertionAdapter(t1.a0 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR IGNORE skips an insert whose id already exists, so the stored lyrics stay unchanged.
        // Changing them needs update.
        return "INSERT OR IGNORE INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)";
    }

    @Override
    public final void d(x1.f statement, Object value) {
        LyricsEntity lyricsEntity = (LyricsEntity) value;
        // Bound in column order: parameter 1 is id, parameter 2 is lyrics.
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
    }
}
