/*
 * Serves as an empty options object for a Play services Api: all NoOptions instances compare equal
 * and share one constant hash.
 */
package signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {

    public static final signin.NoOptions INSTANCE = new signin.NoOptions();

    @Override
    public final boolean equals(Object other) {
        // Each Objects.equal(null, null) is true, so equality reduces to the instanceof check.
        return this == other || ((other instanceof signin.NoOptions) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null));
    }

    @Override
    public final int hashCode(){
        // The slots never vary, so Arrays.hashCode gives the same value for every instance.
        Object[] slots = new Object[9];
        Boolean unset = Boolean.FALSE;
        slots[0] = unset;
        slots[1] = unset;
        slots[2] = null;
        slots[3] = unset;
        slots[4] = unset;
        slots[5] = null;
        slots[6] = null;
        slots[7] = null;
        slots[8] = null;
        return Arrays.hashCode(slots);
    }
}
