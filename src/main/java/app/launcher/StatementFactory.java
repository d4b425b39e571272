/*
 * Creates a fresh statement from the builder for each node and binds the stored query to that node
 * before returning it.
 */
package app.launcher;

public final class StatementFactory implements StatementCreator {

    public final StatementBuilder builder;
    public final String query;

    public StatementFactory(StatementBuilder builder, String query) {
        this.builder = builder;
        this.query = query;
    }

    @Override
    public final StatementBuilder create(Node node) {
        StatementBuilder r = this.builder.newStatement();
        r.bind(this.query, node);
        return r;
    }
}
