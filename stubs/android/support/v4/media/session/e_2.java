// Stands for an R8 outline holder (no MediaSession class): c = four execSQL calls in a row; b = append a
// string and a char, then the whole text.
package android.support.v4.media.session;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class e_2 {
    public static void c(SupportSQLiteDatabase db, String s1, String s2, String s3, String s4) {
        db.execSQL(s1);
        db.execSQL(s2);
        db.execSQL(s3);
        db.execSQL(s4);
    }

    public static String b(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }
}
