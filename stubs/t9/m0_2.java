// Stand-in for Guava's ImmutableList under its obfuscated name: wraps Guava's own.
package t9;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;

public final class m0_2<E> extends AbstractList<E> {
    private final ImmutableList<E> list;

    m0_2(ImmutableList<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
