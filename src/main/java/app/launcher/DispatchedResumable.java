package app.launcher;

/** A session that RemoteCallback2 opens for a resumable; the callers only name the type. */
public class DispatchedResumable implements Resumable<Object> {
}
