// Stands for kotlinx.coroutines.CancellableContinuationImpl: ctor (resumeMode, delegate), g = context,
// s() = initCancellability(), r() = getResult().
package sf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

public class k_2<T> extends CancellableContinuationImpl<T> {
    public final CoroutineContext g;

    public k_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
        this.g = getContext();
    }

    public final void s() {
        initCancellability();
    }

    public final Object r() {
        return getResult();
    }
}
