// Stands for Ktor's io.ktor.util.StringValuesBuilderImpl (case-insensitive names); field b = its values map.
package he;

import io.ktor.util.StringValuesBuilderImpl;

import java.util.List;
import java.util.Map;

public class y_2 extends StringValuesBuilderImpl {
    public final Map<String, List<String>> b;

    public y_2(int size) {
        super(true, size);
        this.b = getValues();
    }
}
