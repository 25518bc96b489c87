// Stands for kotlinx.coroutines.channels.LinkedListChannel.
package uf;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.LinkedListChannel;

public class n_2<E> extends LinkedListChannel<E> implements a_2<E> {
    public n_2(Function1 onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
