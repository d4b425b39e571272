package app.launcher;

/** The scope that a layout node's properties are registered with. */
public interface NodeScope {
    void register(Property<?, ?> property);
}
