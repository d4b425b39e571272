package app.launcher;

/**
 * Holds no members.
 */
public final class HelperHolder {
}
