// Stands for kotlinx.coroutines.DefaultExecutor (a = the instance), as the Delay used when the context has none.
package sf;

import kotlinx.coroutines.DefaultExecutor;

public final class j0_2 {
    public static final m0_2 a = (timeMillis, continuation) -> DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
}
