// Stands for Ktor's io.ktor.util.StringValuesImpl (case-insensitive names, as Ktor's parameters use it); b() = entries().
package he;

import io.ktor.util.StringValuesImpl;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class z_2 extends StringValuesImpl {
    public z_2(Map<String, ? extends List<String>> values) {
        super(true, values);
    }

    public final Set<Map.Entry<String, List<String>>> b() {
        return entries();
    }
}
