// Stands for kotlinx.coroutines.channels.ArrayChannel.
package uf;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ArrayChannel;

public class d_2<E> extends ArrayChannel<E> implements a_2<E> {
    public d_2(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement) {
        super(capacity, onBufferOverflow, onUndeliveredElement);
    }
}
