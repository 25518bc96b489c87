// Stands for an R8 outline holder (no MediaSession class): c = four execSQL calls in a row.
package android.support.v4.media.session;

public final class e_2 {
    public static void c(y1.a_2 db, String s1, String s2, String s3, String s4) {
        db.G(s1);
        db.G(s2);
        db.G(s3);
        db.G(s4);
    }
}
