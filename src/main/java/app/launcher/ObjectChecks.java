/*
 * Small static helpers: one appends an int to a message, and one rejects any non-null object.
 */
package app.launcher;

public final class ObjectChecks {
    /** The message with the number appended (Scheduler.getDrawableOrThrow). */
    public static String formatMessage(String message, int value) {
        return appendInt(message, value);
    }

    public static String appendInt(String str, int i) {
        // For example, ("count: ", 5) yields "count: 5".
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * A null argument returns normally, and any other argument throws ClassCastException.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
