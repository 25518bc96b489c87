// Stands for an R8 outline holder: execSQL runs four statements in a row; appendAndToString appends a string and a char, then gives the whole text.
package outlines;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Outlines {
    public static void execSQL(SupportSQLiteDatabase db, String s1, String s2, String s3, String s4) {
        db.execSQL(s1);
        db.execSQL(s2);
        db.execSQL(s3);
        db.execSQL(s4);
    }

    public static String appendAndToString(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }
}
