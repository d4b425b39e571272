package app.launcher;

/**
 * Built fresh by SimpleObjectFactory, which needs nothing from the scope. No caller reads a member
 * of it.
 */
public final class HomeLauncher2 {
}
