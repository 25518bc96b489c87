// Stands for kotlinx.serialization.json.internal.StringOpsKt (a = ESCAPE_STRINGS).
package hg;

import kotlinx.serialization.json.internal.StringOpsKt;

public final class b0_2 {
    public static final String[] a = StringOpsKt.getESCAPE_STRINGS();
}
