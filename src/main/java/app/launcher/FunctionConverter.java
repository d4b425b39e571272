package app.launcher;

import java.util.ArrayList;

/**
 * Converts calls of the functions it registers (keys) into their values; ConverterRegistry hands each
 * call to the converter of its name. A converter that evaluates no function of its own throws.
 */
public class FunctionConverter {
    public final ArrayList<FunctionKey> keys = new ArrayList<>();

    public ExprValue convert(String name, EvalContext context, ArrayList args) {
        return evaluate(name, context, args);
    }

    public ScriptValue evaluate(String name, EvalContext context, ArrayList args) {
        throw new UnsupportedOperationException(String.format("Function %s is not supported", name));
    }
}
