package app.launcher;

/** Key event handling (KeyHandler hands unhandled keys to a KeyDispatcher). */
public final class KeyEvents {
    private KeyEvents() {
    }

    /** Dispatches an unhandled key; true when it was handled. */
    public interface KeyDispatcher {
        boolean dispatch();
    }
}
