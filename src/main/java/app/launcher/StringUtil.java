/*
 * Concatenates strings with no separator, or appends an int's decimal text to a string.
 */
package app.launcher;

/** String helpers (MemoizingSupplier). */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static String concat(String first, int second) {
        return first + second;
    }
}
