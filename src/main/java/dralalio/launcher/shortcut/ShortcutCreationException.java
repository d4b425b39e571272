/*
 * Unchecked exception for a failed shortcut creation whose getters return its own stored message
 * and cause rather than the superclass state.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    // Bit 1 of defaults drops the message, bit 2 drops the cause.
    public ShortcutCreationException(int defaults, String message, Exception cause) {
        // Example: defaults = 2 keeps the message but stores a null cause, and defaults = 3 keeps
        // neither.
        this((defaults & 1) != 0 ? null : message, (defaults & 2) != 0 ? null : cause);
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public ShortcutCreationException(String message, Throwable throwable) {
        this.message = message;
        this.cause = throwable;
    }

    public ShortcutCreationException() {
        this(3, null, null);
    }
}
