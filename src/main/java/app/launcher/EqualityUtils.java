/*
 * Two nulls count as equal and a lone null never does; otherwise a.equals(b) decides.
 */
package app.launcher;

/** Null-safe equality. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
