/*
 * Each check throws IllegalArgumentException when the argument list's size falls outside its
 * bound, naming the function, the bound and the actual count.
 */
package app.launcher;

import java.util.List;

/** Checks on the number of arguments a script function was called with. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * The bound is inclusive: with count 2, two arguments pass and one throws.
     */
    public static void requireAtLeast(String name, int count, List args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(String.format("%s expects at least %d arguments, got %d", name, count, args.size()));
        }
    }

    public static void requireAtMost(String name, int count, List args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(String.format("%s expects at most %d arguments, got %d", name, count, args.size()));
        }
    }
}
