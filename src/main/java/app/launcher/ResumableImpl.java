package app.launcher;

/** A resumable that RemoteCallback2 opens a session for; the callers only name the type. */
public class ResumableImpl implements Resumable<Object> {
}
