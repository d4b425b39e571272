/*
 * Looks up a name in the evaluation context and, if it is bound to a function value, calls that
 * function with the context and argument list.
 */
package app.launcher;

import kotlin.jvm.internal.FunctionBase;
import java.util.ArrayList;

public final class FunctionCallEvaluator extends FunctionConverter {
    @Override
    public final ScriptValue evaluate(final String s, final EvalContext evalContext, final ArrayList list) {
        // A null, empty or unbound name gives "Command not found"; a name bound to a value that is
        // not a function gives "Function … is not defined".
        if (s != null && !s.isEmpty() && evalContext.contains(s)) {
            final ScriptValue lookup = evalContext.lookup(s);
            if (lookup instanceof FunctionValue) {
                return ((FunctionValue)lookup).evaluate(evalContext, list);
            }
            throw new IllegalArgumentException(String.format("Function %s is not defined", s));
        }
        else {
            throw new IllegalArgumentException(String.format("Command not found: %s", s));
        }
    }
}
