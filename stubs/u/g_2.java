// Stands for R8's enum-unboxing utility: an unboxed enum value is its ordinal + 1 (0 = null).
package u;

public final class g_2 {
    /** values() of an unboxed enum with n constants. */
    public static int[] c(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** hashCode() of an unboxed enum value: its ordinal. */
    public static int b(int value) {
        return value - 1;
    }
}
