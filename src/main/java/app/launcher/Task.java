package app.launcher;

/** A unit of work that runs once (IntentDispatchTask). */
public abstract class Task implements Runnable {
}
