package app.launcher;

/** Work that waits for a value of type T and is resumed with it (RemoteCallback2); callers only name the type. */
public interface Resumable<T> {
}
