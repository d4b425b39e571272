package app.launcher;

/**
 * Makes the wrapped form of a value (a WrappedItem, or an ItemWrapper around one).
 */
public interface WrapperFactory {
    Object toWrapped();
}
