package app.launcher;

/** A launch state (BaseLaunchState implements it); the first commit names no members. */
public interface LaunchState {
}
