package app.launcher;

/** The state a Dispatcher's entries belong to. */
public final class DispatchState {
    /** One entry of the state (Dispatcher.dispatch). */
    public static final class Entry {
    }
}
