package app.launcher;

/** The context a Dispatcher dispatches a state entry in. */
public final class DispatchContext {
}
