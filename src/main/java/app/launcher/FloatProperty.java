package app.launcher;

/** A decimal property; a function set on it works its value out from each input it is updated with. */
public class FloatProperty extends Property<Float, Float> {
    private ValueFunction<Float> function;

    public FloatProperty(float value) {
        super(value);
    }

    /** Sets the function the value is worked out with; null leaves the value as it is set. */
    public void setFunction(ValueFunction<Float> function) {
        this.function = function;
    }

    /** Works the value out from [input] when a function is set (a null result keeps the value). */
    public void update(Input input) {
        if (function != null) {
            Float result = function.apply(input);
            if (result != null) {
                setValue(result);
            }
        }
    }
}
