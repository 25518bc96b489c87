// Stands for Ktor's StringValuesBuilderImpl (case-insensitive, as ParametersBuilder uses it), over Ktor's own;
// b = its values map.
package he;

import java.util.List;
import java.util.Map;
import java.util.Set;

import io.ktor.util.StringValuesBuilderImpl;

public class y_2 extends StringValuesBuilderImpl implements v_2 {
    public final Map<String, List<String>> b;

    public y_2(int size) {
        super(true, size);
        this.b = getValues();
    }

    @Override
    public void a(String name, Iterable<String> values) {
        appendAll(name, values);
    }

    @Override
    public Set<String> d() {
        return names();
    }

    @Override
    public List<String> e(String name) {
        return getAll(name);
    }
}
