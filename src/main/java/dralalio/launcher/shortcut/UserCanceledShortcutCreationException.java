/*
 * Shortcut-creation failure carrying no details: the overridden getters read this class's own
 * fields, which are always null.
 */
package dralalio.launcher.shortcut;

public final class UserCanceledShortcutCreationException extends ShortcutCreationException {
    public final String message = null;
    public final Throwable cause = null;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public UserCanceledShortcutCreationException() {
        this(0);
    }

    public UserCanceledShortcutCreationException(int defaults) {
        // The defaults argument is not consulted, and passing 3 upward clears the parent's fields
        // as well.
        super(3, null, null);
    }
}
