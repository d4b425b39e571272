package app.launcher;

/** Work on one table of a database; DeferredQueryCall runs a query of it. */
public class DatabaseTask {
    public final DbHelper database;

    public DatabaseTask(DbHelper database) {
        this.database = database;
    }
}
