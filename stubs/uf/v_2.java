// Stands for kotlinx.coroutines.channels.RendezvousChannel.
package uf;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.RendezvousChannel;

public class v_2<E> extends RendezvousChannel<E> implements a_2<E> {
    public v_2(Function1 onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
