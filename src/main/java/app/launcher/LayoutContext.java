package app.launcher;

/** What a layout node is created in. */
public interface LayoutContext {
}
