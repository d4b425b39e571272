/*
 * Migrates the database from version 12 to 13 by replacing NULLs in the workspec table:
 * required_network_type becomes 0 and content_uri_triggers becomes an empty blob.
 */
package app.launcher;

public final class WorkSpecMigration12To13 extends Migration {

    /**
     * Single shared instance; the class holds no state, so one object serves every caller.
     */
    public static final WorkSpecMigration12To13 instance =
            new WorkSpecMigration12To13();

    @Override
    public final void migrate(Database database) {

        // Rows without a network type get 0.
        final String connectivityRequiredQueries = ""
                + "UPDATE workspec "
                + "SET required_network_type = 0 "
                + "WHERE required_network_type IS NULL ";

        database.execSQL(connectivityRequiredQueries);

        // Rows without content URI triggers get an empty blob.
        final String contentContraintRequiredQuery = ""
                + "UPDATE workspec "
                + "SET content_uri_triggers = x'' "
                + "WHERE content_uri_triggers is NULL";

        database.execSQL(contentContraintRequiredQuery);
    }

    public WorkSpecMigration12To13() {
        // The migration runs from version 12 to version 13.
        super(12, 13);
    }
}
