// Stands for Ktor's StringValuesBuilder: a appendAll(name, values), d names(), e getAll(name).
package he;

import java.util.List;
import java.util.Set;

public interface v_2 {
    void a(String name, Iterable<String> values);

    Set<String> d();

    List<String> e(String name);
}
