package app.launcher

import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Koin factories for the sync of installed apps into the model's App rows (DatabaseSyncHandler
 * and what it runs with). DatabaseSyncHandler is a singleton that must be created at start: it
 * registers itself as AppInfoLookup's package-change callback (ShortcutCallback dispatches every
 * LauncherApps event to that callback), and its factory then asks AppInfoLookup for the first
 * full check (refresh: installed activities missing from the model are upserted).
 */

object AppComponentsFactory : (Scope, ParametersHolder) -> AppComponents {
    override fun invoke(scope: Scope, params: ParametersHolder): AppComponents = AppComponents(
        scope.get<AppInfoLookup>(),
        scope.get<CoroutineScope>(),
        scope.get<AssistantSettings>(),
        scope.get<Database>(),
        scope.get<AppSettings>(),
        scope.get<SessionStore>(),
        scope.get<BatchFactory>(),
        scope.get<PackageManager>(),
        scope.get<SharedPreferences>()
    )
}

object DeleteContextFactory : (Scope, ParametersHolder) -> DeleteContext {
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteContext =
        DeleteContext(scope.get(), scope.get(), scope.get(), scope.get())
}

object InsertContextFactory : (Scope, ParametersHolder) -> InsertContext {
    override fun invoke(scope: Scope, params: ParametersHolder): InsertContext =
        InsertContext(scope.get(), scope.get(), scope.get(), scope.get())
}

object DatabaseBundleFactory : (Scope, ParametersHolder) -> DatabaseBundle {
    override fun invoke(scope: Scope, params: ParametersHolder): DatabaseBundle =
        DatabaseBundle(scope.get<CoroutineScope>(), scope.get<AssistantSettings>(), scope.get<Database>())
}

object DatabaseSyncHandlerFactory : (Scope, ParametersHolder) -> DatabaseSyncHandler {
    override fun invoke(scope: Scope, params: ParametersHolder): DatabaseSyncHandler {
        val lookup = scope.get<AppInfoLookup>()
        val handler = DatabaseSyncHandler(
            scope.get<AppComponents>(),
            scope.get<DeleteContext>(),
            scope.get<InsertContext>(),
            scope.get<DatabaseBundle>(),
            scope.get<CoroutineScope>(),
            lookup
        )
        // The first full sync: with the handler registered, the installed activities are
        // checked against the model and the missing ones stored.
        lookup.refresh()
        return handler
    }
}

/** The icon requests' store (SessionStore holds it). */
object IconRequestStoreFactory : (Scope, ParametersHolder) -> IShortcutDao {
    override fun invoke(scope: Scope, params: ParametersHolder): IShortcutDao = IconRequestStore()
}
