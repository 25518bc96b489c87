// Stands for Ktor's io.ktor.http.Parameters (StringValues): d names(), e getAll(name).
package ce;

import java.util.List;
import java.util.Set;

public interface z_2 extends io.ktor.http.Parameters {
    default Set<String> d() {
        return names();
    }

    default List<String> e(String name) {
        return getAll(name);
    }
}
