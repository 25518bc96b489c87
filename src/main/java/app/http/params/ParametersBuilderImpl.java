package app.http.params;

import io.ktor.util.StringValuesBuilderImpl;

public final class ParametersBuilderImpl extends StringValuesBuilderImpl implements ParametersBuilder {
    /**
     * Names are case-insensitive; size is the initial capacity of the values map.
     */
    public ParametersBuilderImpl(int size) {
        super(true, size);
    }

    @Override
    public Parameters build() {
        return new Parameters(getValues());
    }
}
