package app.launcher;

import java.util.HashMap;

/** The names bound while a script is evaluated and the values bound to them (FunctionCallEvaluator). */
public final class EvalContext {
    public final HashMap<String, ScriptValue> bindings = new HashMap<>();

    public boolean contains(String name) {
        return bindings.containsKey(name);
    }

    public ScriptValue lookup(String name) {
        return bindings.get(name);
    }
}
