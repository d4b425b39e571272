package app.launcher;

/**
 * The marker that an ItemQueue's lookup answers with: only the type is used.
 */
public final class RemoveAction {
}
