// Stands for kotlinx.coroutines.channels.Channel: l0 = its Factory, a_2.b = Factory.CHANNEL_DEFAULT_CAPACITY.
package uf;

import kotlinx.coroutines.channels.Channel;

public interface f {
    Channel.Factory l0 = Channel.Factory;

    final class a_2 {
        public static final int b = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
    }
}
