/*
 * Singleton ValueProvider whose createValue returns the current list flag from
 * MeasurementFlags.INSTANCE, fetched anew on each call.
 */
package app.flow;

import java.util.List;

import flags.MeasurementFlags;

public final class DefaultListProvider implements ValueProvider {
    public static final DefaultListProvider INSTANCE;
    static {
        INSTANCE = new DefaultListProvider();
    }

    @Override
    public final Object createValue() {
        List providers = ProviderRegistry.PROVIDERS;
        return MeasurementFlags.INSTANCE.get().listFlag();
    }
}
