package app.launcher;

/** Hooks a SharedComponent is made with (SharedInstance2 passes an empty set). */
public interface ComponentHooks {
}
