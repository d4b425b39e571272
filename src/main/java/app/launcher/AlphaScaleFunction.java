/*
 * Multiplies the wrapped function's Float result by 2.55, passing a null result through as null.
 */
package app.launcher;

// Scales an opacity given as 0-100 to an alpha of 0-255.
public final class AlphaScaleFunction extends ValueFunction {
    public final ValueFunction inner;

    public AlphaScaleFunction(ValueFunction inner) {
        this.inner = inner;
    }

    @Override
    public final Object apply(Input input) {
        Float f = (Float) this.inner.apply(input);
        if (f == null) {
            return null;
        }
        // For example, 40 becomes 102.0; nothing is rounded or clamped here.
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
