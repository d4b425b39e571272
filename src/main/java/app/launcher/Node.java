package app.launcher;

/** One node's values, which StatementBuilder.bind binds in order to a statement's placeholders. */
public final class Node {
    public final Object[] values;

    public Node(Object... values) {
        this.values = values;
    }

    /** A step that is run with a node and gives its result (ConditionalResultFunction). */
    public abstract static class ConditionOp {
        public final Node node;

        public ConditionOp(Node node) {
            this.node = node;
        }

        public abstract Object invoke(Object arg);
    }
}
