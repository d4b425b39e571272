package app.launcher;

/**
 * Turns a node group into the richest node its data allows (see NodeExpander, the implementation
 * bound through Koin).
 */
public interface Expander {
    NodeGroup expand(NodeGroup nodeGroup);
}
