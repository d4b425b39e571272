package app.launcher;

/**
 * String building helpers: the compiler's outlined string concatenation. Each part is appended
 * in order with String.valueOf, so null parts read "null" as with the + operator.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String format(Object... parts) {
        return concat(parts);
    }
}
