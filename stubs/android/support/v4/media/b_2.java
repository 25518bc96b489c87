// Stands for an R8 outline placed in this package: new StringBuilder(text).
package android.support.v4.media;

public final class b_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
