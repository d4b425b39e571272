package lib;

/**
 * One step of a data class's hashCode: adds the value's hash to the result so far and multiplies
 * the sum by the factor.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(Object value, int result, int factor) {
        return (value.hashCode() + result) * factor;
    }
}
