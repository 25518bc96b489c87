// Stands for Play services' Preconditions (f = checkNotEmpty).
package g7;

import com.google.android.gms.common.internal.Preconditions;

public final class n_2 {
    public static String f(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
