package app.launcher;

import java.util.ArrayList;

/** A call of a named function with its arguments, before it is converted (ConverterRegistry). */
public final class FunctionCallValue extends ExprValue {
    public final String name;
    public final ArrayList args;

    public FunctionCallValue(String name, ArrayList args) {
        this.name = name;
        this.args = args;
    }
}
