/*
 * Immutable holder that bundles the app-wide services (app info lookup, a coroutine scope,
 * settings, the save-system database, a session store, a batch factory, the package manager and
 * shared preferences) so they travel as one object. It does no work beyond keeping the references
 * given to its constructor.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class AppComponents {
    public final AppInfoLookup appInfoLookup;
    public final CoroutineScope network;
    public final AssistantSettings logger;
    public final Database database;
    public final AppSettings fileStorage;
    public final SessionStore analytics;
    public final BatchFactory resourceLoader;
    public final PackageManager packageManager;
    public final SharedPreferences sharedPrefs;

    /**
     * Field names differ from the parameter types: network gets the coroutine scope, logger the
     * assistant settings, fileStorage the app settings, analytics the session store and
     * resourceLoader the batch factory.
     */
    public AppComponents(AppInfoLookup appInfoLookup, CoroutineScope coroutineScope, AssistantSettings assistantSettings, Database database, AppSettings appSettings, SessionStore sessionStore, BatchFactory batchFactory, PackageManager packageManager, SharedPreferences sharedPreferences) {
        this.appInfoLookup = appInfoLookup;
        this.network = coroutineScope;
        this.logger = assistantSettings;
        this.database = database;
        this.fileStorage = appSettings;
        this.analytics = sessionStore;
        this.resourceLoader = batchFactory;
        this.packageManager = packageManager;
        this.sharedPrefs = sharedPreferences;
    }
}
