package app.launcher;

/** An event that a RequestContext.Callback is told of (LifecycleListener). */
public final class LauncherEvent {
}
