package app.launcher;

/**
 * Shared instance held by MediaHelper.PREPARE_FACTORY; it has no state of its own.
 */
public final class PrepareFactory {
}
