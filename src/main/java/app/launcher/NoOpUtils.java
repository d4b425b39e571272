/*
 * Holds one static method, doNothing, whose body is empty.
 */
package app.launcher;

public final class NoOpUtils {
    public static void doNothing() {
    }
}
