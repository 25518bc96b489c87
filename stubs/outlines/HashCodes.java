// Stands for an R8 outline: one step of a generated hashCode, (hash + value) * multiplier.
package outlines;

public final class HashCodes {
    public static int hashWithInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
