// Stands for R8's enum-unboxing helpers: an unboxed enum value is its ordinal + 1 (0 = null).
package outlines;

public final class UnboxedEnums {
    /** values() of an unboxed enum with count constants. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** hashCode() of an unboxed enum value: its ordinal. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The non-null check of an unboxed enum parameter. */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
