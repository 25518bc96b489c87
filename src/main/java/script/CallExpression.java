/*
 * Immutable holder of a function name, read through the field or through getName.
 */
package script;

/** A call of a named function. */
public class CallExpression {
    public final String name;

    public CallExpression(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
