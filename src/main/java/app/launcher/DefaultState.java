package app.launcher;

/**
 * The shared default state of LifecycleListener (LifecycleListener.Defaults.INSTANCE); DefaultStateFactory
 * builds a fresh one. No caller reads a member of it.
 */
public final class DefaultState {
}
