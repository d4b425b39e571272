package app.launcher;

/** A payload waiting in a queue until DelegatingRunnable records it; the callers only name the type. */
public abstract class QueuedPayload extends TaskPayload {
}
