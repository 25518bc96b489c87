package app.http.params;

import java.util.List;
import java.util.Map;

import io.ktor.util.StringValuesImpl;

public final class Parameters extends StringValuesImpl implements io.ktor.http.Parameters {
    public Parameters(Map<String, ? extends List<String>> map) {
        super(true, map);
    }

    @Override
    public String toString() {
        // The text is "Parameters " followed by whatever entries() returns.
        return "Parameters " + entries();
    }
}
