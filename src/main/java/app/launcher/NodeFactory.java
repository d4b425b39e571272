package app.launcher;

/** Creates the layout node of a spec. */
public interface NodeFactory {
    LayoutNode createNode(LayoutContext context, LayoutSpec parent, NodeScope scope);
}
