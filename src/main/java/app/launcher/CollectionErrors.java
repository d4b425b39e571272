package app.launcher;

/** The errors of collection helpers. */
public final class CollectionErrors {
    private CollectionErrors() {
    }

    /** An index went past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
