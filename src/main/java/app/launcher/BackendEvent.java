package app.launcher;

/**
 * One event of a backend request: only the type is used.
 */
public final class BackendEvent {
}
