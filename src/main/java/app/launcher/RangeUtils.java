package app.launcher;

/**
 * Index range helpers for texts.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The value, raised to min or lowered to max when it lies outside them. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The indices from start up to, not including, end. */
    public static IconSet substring(int start, int end) {
        return new IconSet(start, end - 1);
    }
}
