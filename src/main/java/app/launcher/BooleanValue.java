package app.launcher;

/** A true or false value of the formula evaluator. */
public final class BooleanValue extends EvalValue {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean toBoolean() {
        return value;
    }
}
