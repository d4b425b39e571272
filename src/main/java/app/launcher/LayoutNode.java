package app.launcher;

/** A node of a layout tree, as the layout's specs, data sources and result mappers name it. */
public interface LayoutNode {
}
