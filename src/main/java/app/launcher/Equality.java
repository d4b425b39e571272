/*
 * Static aliases that each delegate to a Kotlin Intrinsics call. The five equality methods all use
 * areEqual, which is true when both arguments are null or when first.equals(second) holds. The
 * four compare methods return -1, 0 or 1.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality, comparison and concatenation helpers, as the Kotlin compiler emits them.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * For example, compare(3, 5) gives -1, compare(5, 5) gives 0 and compare(7, 5) gives 1.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareOrder(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * stringPlus writes a null on either side as the text "null", so concat("id=", null) gives
     * "id=null".
     */
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
