// Stands for an R8 synthetic placed in this package: the non-null check of an unboxed enum parameter (0 = null).
package androidx.recyclerview.widget;

public final class g_2 {
    public static void c(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
