// Stands for Ktor's StringValuesImpl (case-insensitive names, as ParametersImpl uses it), over Ktor's own; b = entries().
package he;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.ktor.util.StringValuesImpl;

public class z_2 extends StringValuesImpl {
    public z_2(Map<String, ? extends List<String>> values) {
        super(true, (Map<String, List<String>>) values);
    }

    public Set<String> d() {
        return names();
    }

    public List<String> e(String name) {
        return getAll(name);
    }

    public Set<Map.Entry<String, List<String>>> b() {
        return entries();
    }
}
