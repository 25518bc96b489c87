package app.flow;

import java.util.List;

import z7.r9_2;

/**
 * Holds no state, so the shared INSTANCE serves every caller.
 */
public final class DefaultValueProvider implements ValueProvider {
    public static final DefaultValueProvider INSTANCE;
    static {
        INSTANCE = new DefaultValueProvider();
    }

    @Override
    public final Object createValue() {
        List providers = ProviderRegistry.PROVIDERS;
        return r9_2.d.c.E().F();
    }
}
