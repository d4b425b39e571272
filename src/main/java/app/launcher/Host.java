package app.launcher;

/**
 * What a ThreeArgAction runs in, with the item and the context: only the type is used.
 */
public interface Host {
}
