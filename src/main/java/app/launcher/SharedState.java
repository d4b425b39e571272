/*
 * A process-wide static counter and initialization flag, plus an object to synchronize on.
 */
package app.launcher;

public final class SharedState {
    public static int count;
    public static boolean initialized;
    public static final Object lock = new Object();
}
