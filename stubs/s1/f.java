// Stands for a library object that takes listeners (i = add); its origin is not known.
package s1;

import java.util.ArrayList;
import java.util.List;

public class f {
    public final List<Object> listeners = new ArrayList<>();

    public void i(Object listener) {
        listeners.add(listener);
    }
}
