package app.launcher;

/**
 * Decoration service the home list adapter is constructed with; it calls no members of it.
 */
public interface ItemDecorator {
}
