/*
 * Single-method interface: call gets the interpreter and the arguments and returns a value.
 */
package script;

import java.util.ArrayList;

import interp.Interpreter;

/** A function value of the script interpreter. */
public interface ScriptFunction {
    ScriptValue call(Interpreter interpreter, ArrayList<?> params);
}
