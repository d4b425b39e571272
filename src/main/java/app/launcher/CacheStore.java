package app.launcher;

/**
 * The store a PendingWorkItem belongs to: only the type is used.
 */
public final class CacheStore {
}
