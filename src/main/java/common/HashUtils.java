package common;

/** Steps of generated hashCode methods. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds value's hash to hash and multiplies by factor: (hash + value.hashCode()) * factor. */
    public static int combineHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
