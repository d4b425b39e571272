package app.launcher;

/**
 * Hands a state (the account's access flags) to its listeners: the current one on request and each
 * change as it comes (ClockRegistry is the one that does so for LoginSettings).
 */
public interface ClockProvider {
    /** Hears each state change. */
    interface AssistantListener {
        void dispatchEvent(FlagList event);
    }

    /** Registers listener; with dispatch it hears the current state at once. */
    void addListener(AssistantListener listener, boolean dispatch);

    void removeListener(AssistantListener listener);

    /** The current state. */
    FlagList getState();

    boolean isActive();

    boolean isRunning();
}
