package app.launcher;

/**
 * A value in its wrapped form (WrapperFactory.toWrapped): only the type is used.
 */
public interface WrappedItem {
}
