package app.launcher;

/** A decimal value as a layout spec gives it; toProperty makes the node's property of it. */
public class FloatPropertySource {
    public final float value;

    public FloatPropertySource(float value) {
        this.value = value;
    }

    public Property<Float, Float> toProperty() {
        return new FloatProperty(value);
    }
}
