package app.launcher;

/**
 * The touch handling service the home screen is constructed with.
 */
public final class HomeTouchHelper implements TouchHelper {
}
