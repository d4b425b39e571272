package app.launcher;

/** A change that Listeners.Listener is told of; the first commit names no members. */
public final class ChangeEvent {
}
