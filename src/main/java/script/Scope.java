/*
 * Maps names to values in a HashMap. has can tell an unbound name from one bound to null; get
 * cannot, because it returns null for both.
 */
package script;

import java.util.HashMap;
import java.util.Map;

/** The names bound in a script scope. */
public class Scope {
    private final Map<String, Object> bindings = new HashMap<>();

    public boolean has(String name) {
        return bindings.containsKey(name);
    }

    public Object get(String name) {
        return bindings.get(name);
    }

    public void put(String name, Object value) {
        bindings.put(name, value);
    }
}
