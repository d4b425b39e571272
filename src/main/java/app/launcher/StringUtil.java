package app.launcher;

/**
 * String joining for messages.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, int second) {
        return first + second;
    }
}
