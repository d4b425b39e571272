package app.launcher;

/** A launcher component; AbstractLauncherComponent is its empty base, and the first commit names no members. */
public interface LauncherComponent {
}
