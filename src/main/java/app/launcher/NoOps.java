/*
 * Static method with an empty body; calling it has no effect.
 */
package app.launcher;

public final class NoOps {
    public static void noOp() {
    }
}
