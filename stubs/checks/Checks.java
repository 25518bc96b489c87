// Stands for Play services' Preconditions.checkNotNull.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
