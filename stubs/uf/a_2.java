// Stands for kotlinx.coroutines.channels.AbstractChannel, as the type of the channels built by Channel(...).
package uf;

public interface a_2<E> extends kotlinx.coroutines.channels.Channel<E> {
}
