package app.launcher;

/** A value of the formula evaluator (BooleanFunctionSet). */
public abstract class EvalValue {
    public abstract boolean toBoolean();
}
