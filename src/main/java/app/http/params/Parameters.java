package app.http.params;

import java.util.List;
import java.util.Map;

import he.z_2;

public final class Parameters extends z_2 implements ce.z_2 {
    public Parameters(Map<String, ? extends List<String>> map) {
        super(map);
    }

    @Override
    public String toString() {
        // The text is "Parameters " followed by whatever b() returns.
        return "Parameters " + b();
    }
}
