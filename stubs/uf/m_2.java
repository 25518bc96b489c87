// Stands for kotlinx.coroutines.channels.ConflatedChannel.
package uf;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.ConflatedChannel;

public class m_2<E> extends ConflatedChannel<E> implements a_2<E> {
    public m_2(Function1 onUndeliveredElement) {
        super(onUndeliveredElement);
    }
}
