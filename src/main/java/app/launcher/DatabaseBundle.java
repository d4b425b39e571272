/*
 * Groups a coroutine scope, an AssistantSettings instance and the Database into one holder whose
 * fields are set once by the constructor.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseBundle {
    public final CoroutineScope scope;
    public final AssistantSettings second;
    public final Database database;

    public DatabaseBundle(CoroutineScope previewable, AssistantSettings cache, Database database) {
        this.scope = previewable;
        this.second = cache;
        this.database = database;
    }
}
