package app.launcher;

/** Null-safe equality (Equality.equal) under the name these files use. */
public final class TagComparator {
    private TagComparator() {
    }

    public static boolean equal(Object first, Object second) {
        return Equality.equal(first, second);
    }
}
