// Stands for kotlinx.coroutines.internal.SystemPropsKt (a = AVAILABLE_PROCESSORS).
package xf;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class y_2 {
    public static final int a = SystemPropsKt.getAVAILABLE_PROCESSORS();
}
