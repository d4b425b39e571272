package app.launcher;

/** One node's values, which StatementBuilder.bind binds in order to a statement's placeholders. */
public final class Node {
    public final Object[] values;

    public Node(Object... values) {
        this.values = values;
    }
}
