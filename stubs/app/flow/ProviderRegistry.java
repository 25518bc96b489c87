// Stands for the Play services measurement flag registry: the list of flag providers.
package app.flow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProviderRegistry {
    public static final List<ValueProvider> PROVIDERS = Collections.unmodifiableList(Arrays.asList(
            DefaultListProvider.INSTANCE, DefaultValueProvider.INSTANCE));
}
