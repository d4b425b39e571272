/*
 * Builds "WM-" log tags and holds a lazily created shared LogTag instance.
 */
package app.launcher;

public abstract class LogTag {
    public static final class DefaultLogTag extends LogTag {
        public DefaultLogTag(int loggingLevel) {
        }
    }

    public static volatile LogTag instance;
    public static final Object lock = new Object();

    // Prefixes the name with "WM-" and keeps at most its first 20 characters
    public static String tagFor(String simpleClassName) {
        int tagSize = simpleClassName.length();
        // A capacity of 23 fits the 3-character prefix plus the 20-character maximum; for example,
        // "ConstraintTrackingWorker" becomes "WM-ConstraintTrackingWo".
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        builder.append(tagSize >= 20 ? simpleClassName.substring(0, 20) : simpleClassName);
        return builder.toString();
    }

    public static LogTag getInstance() {
        // The lock makes sure that concurrent first callers all get the same DefaultLogTag created
        // with level 3.
        synchronized (lock) {
            if (instance == null) {
                instance = new DefaultLogTag(3);
            }
            return instance;
        }
    }
}
