/*
 * UNDEFINED is a single shared instance, so every null input yields the identical object, which
 * can be compared by reference.
 */
package interp;

import script.ScriptValue;

/** Evaluates script values: a value evaluates to itself, null to the undefined value. */
public class Interpreter {
    public static final ScriptValue UNDEFINED = new ScriptValue("undefined");

    public ScriptValue evaluate(ScriptValue value) {
        return value == null ? UNDEFINED : value;
    }
}
