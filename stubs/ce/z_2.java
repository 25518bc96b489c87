// Stands for Ktor's Parameters interface (StringValues): d names(), e getAll(name).
package ce;

import java.util.List;
import java.util.Set;

public interface z_2 {
    Set<String> d();

    List<String> e(String name);
}
