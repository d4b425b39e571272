package app.launcher;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A statement on a database: bind() compiles a query and binds a node's values to its ?
 * placeholders in order; newStatement() gives a fresh one on the same database.
 */
public final class StatementBuilder {
    public final SupportSQLiteDatabase database;
    public SupportSQLiteStatement statement;

    public StatementBuilder(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public StatementBuilder newStatement() {
        return new StatementBuilder(database);
    }

    public void bind(String query, Node node) {
        statement = database.compileStatement(query);
        SimpleSQLiteQuery.bind(statement, node.values);
    }
}
