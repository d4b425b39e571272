/*
 * Three priority levels. Ordinals follow declaration order, so DEFAULT is 0 and HIGHEST is 2.
 */
package app.launcher;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    private Priority() {
    }
}
