/*
 * Unchecked exception for a failed shortcut operation that keeps its own message and cause and
 * returns them from the overridden getters.
 */
package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public NougatShortcutOpException() {
        // defaults 3 sets both bits, so this instance reports a null message and a null cause.
        this(3, null, null);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    // Bit 1 of defaults drops the message, bit 2 drops the cause.
    public NougatShortcutOpException(int defaults, String message, Exception cause) {
        String messageValue = (defaults & 1) != 0 ? null : message;
        Exception causeValue = (defaults & 2) != 0 ? null : cause;
        this.message = messageValue;
        this.cause = causeValue;
    }
}
