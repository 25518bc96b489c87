package signin;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Options type with no state: every NoOptions equals every other NoOptions, and hashCode hashes a
 * fixed array, so it returns the same value on every call.
 */
public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {

    public static final signin.NoOptions INSTANCE = new signin.NoOptions();

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof signin.NoOptions) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null));
    }

    @Override
    public final int hashCode(){
        // Nine fixed slots, so the result never depends on the instance.
        Object[] objArr = new Object[9];
        Boolean valueOf = Boolean.FALSE;
        objArr[0] = valueOf;
        objArr[1] = valueOf;
        objArr[2] = null;
        objArr[3] = valueOf;
        objArr[4] = valueOf;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
