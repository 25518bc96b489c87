// Stands for kotlinx.coroutines' SharingConfig (package-private there): how stateIn/shareIn share an upstream flow.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class SharingConfig {
    public final int extraBufferCapacity;
    public final CoroutineContext context;
    public final BufferOverflow onBufferOverflow;
    public final Flow upstream;

    public SharingConfig(int extraBufferCapacity, CoroutineContext context, BufferOverflow onBufferOverflow, Flow upstream) {
        this.extraBufferCapacity = extraBufferCapacity;
        this.context = context;
        this.onBufferOverflow = onBufferOverflow;
        this.upstream = upstream;
    }
}
