package app.launcher;

import java.util.ArrayList;

/** A function bound to a name in an evaluation context: calling it evaluates it with the arguments. */
public abstract class FunctionValue extends ScriptValue {
    public abstract ScriptValue evaluate(EvalContext context, ArrayList arguments);
}
