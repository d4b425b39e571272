package app.launcher;

/**
 * A request to the backend: its events and the extra bytes sent with them.
 */
public abstract class BaseBackendRequest {
    public abstract Iterable<BackendEvent> getEvents();

    public abstract byte[] getExtras();
}
