package app.launcher;

/** A number of the script evaluator; 0 and NaN read as false. */
public final class NumberValue extends Value {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override
    public Boolean toBoolean() {
        return value != 0.0 && !Double.isNaN(value);
    }
}
