/*
 * Wraps any object. TRUE and FALSE are shared instances, and asString gives "null" for a null
 * value.
 */
package script;

/** A value of the script interpreter. */
public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue(Boolean.TRUE);
    public static final ScriptValue FALSE = new ScriptValue(Boolean.FALSE);

    public final Object value;

    public ScriptValue(Object value) {
        this.value = value;
    }

    public String asString() {
        return String.valueOf(value);
    }
}
