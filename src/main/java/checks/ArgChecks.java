package checks;

import java.util.List;

/** Argument checks of the script interpreter. */
public final class ArgChecks {
    /** Throws when params does not hold exactly count arguments for the named function. */
    public static void requireCount(int count, List<?> params, String functionName) {
        // For example, requireCount(2, a one-element list, "max") throws with the message "max
        // expects 2 argument(s) but got 1".
        if (params.size() != count) {
            throw new IllegalArgumentException(functionName + " expects " + count + " argument(s) but got " + params.size());
        }
    }
}
