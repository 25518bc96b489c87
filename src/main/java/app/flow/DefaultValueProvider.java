/*
 * Singleton ValueProvider whose createValue returns enabledFlag from the object supplied by
 * OtherMeasurementFlags.INSTANCE.supplier, fetched anew on each call.
 */
package app.flow;

import java.util.List;

import flags.OtherMeasurementFlags;

public final class DefaultValueProvider implements ValueProvider {
    public static final DefaultValueProvider INSTANCE;
    static {
        INSTANCE = new DefaultValueProvider();
    }

    @Override
    public final Object createValue() {
        List providers = ProviderRegistry.PROVIDERS;
        return OtherMeasurementFlags.INSTANCE.supplier.get().enabledFlag();
    }
}
