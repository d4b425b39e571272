package app.launcher;

/** Adds a suppressed exception to another (Scheduler.addSuppressedIfDistinct). */
public final class ThrowableSupport {
    public static final ThrowableSupport INSTANCE = new ThrowableSupport();

    public void addSuppressed(Throwable exception, Throwable suppressed) {
        exception.addSuppressed(suppressed);
    }
}
