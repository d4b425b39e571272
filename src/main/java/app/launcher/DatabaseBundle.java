package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Groups a Previewable, a Cache and a Database in final fields.
 */
public final class DatabaseBundle {
    public final Previewable scope;
    public final Cache second;
    public final Database database;

    public DatabaseBundle(Previewable previewable, Cache cache, Database database) {
        this.scope = previewable;
        this.second = cache;
        this.database = database;
    }
}
