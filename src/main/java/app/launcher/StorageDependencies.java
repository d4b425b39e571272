/*
 * Bundles five storage collaborators: an item-store writer, the save database, an Analytics
 * instance, a coroutine scope and an Archive. Each is set once in the constructor and read through
 * public final fields.
 */
package app.launcher;

import app.launcher.ItemStore.Writer;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.savesystem.Database;

public final class StorageDependencies {
    public final Writer writer;
    public final Database database;
    public final Analytics repository;
    public final CoroutineScope scheduler;
    public final Archive logger;

    public StorageDependencies(Writer writer, Database database, Analytics repository, CoroutineScope scheduler, Archive logger) {
        this.writer = writer;
        this.database = database;
        this.repository = repository;
        this.scheduler = scheduler;
        this.logger = logger;
    }
}
