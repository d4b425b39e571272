package app.launcher;

/** Makes the statement for one node (StatementFactory). */
public interface StatementCreator {
    StatementBuilder create(Node node);
}
