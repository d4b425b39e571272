/*
 * A static check that throws a message-less NullPointerException when a required argument is null.
 */
package app.launcher;

/** Argument checks. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
