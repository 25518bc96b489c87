// Stand-in for Guava's ImmutableList builder under its obfuscated name: wraps Guava's own.
package t9;

import com.google.common.collect.ImmutableList;

public final class t_2 {
    /** ImmutableList.Builder */
    public static final class a_2<E> {
        private final ImmutableList.Builder<E> builder = ImmutableList.builder();

        /** add */
        public a_2<E> c(E element) {
            builder.add(element);
            return this;
        }

        /** build */
        public m0_2<E> e() {
            return new m0_2<>(builder.build());
        }
    }
}
