package app.launcher;

/**
 * Touch handling service the home screen is constructed with; it calls no members of it.
 */
public interface TouchHelper {
}
