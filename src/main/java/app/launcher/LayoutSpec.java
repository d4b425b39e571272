package app.launcher;

/** The spec of a layout node's parent. */
public interface LayoutSpec {
}
