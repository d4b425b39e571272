package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factories for the installed-apps model (LauncherRepository, bound as AssistantSettings) and the
 * classes it is built from: each builds its class from the registry's other bindings.
 */

/** The payload every launcher item shares. */
object ItemPayloadFactory : (Scope, ParametersHolder) -> ItemInfo.Payload {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemInfo.Payload = ItemInfo.Payload(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get()
    )
}

/** What the repository makes its slots with. */
object SlotFactoryFactory : (Scope, ParametersHolder) -> SlotFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = SlotFactory(scope.get())
}

/** What the repository makes its widget items with. */
object WidgetFactoryFactory : (Scope, ParametersHolder) -> WidgetFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = WidgetFactory(scope.get())
}

/** The stored rows the repository loads its lists from, read on an I/O thread (Room refuses the main thread). */
object RepositorySnapshotFactory : (Scope, ParametersHolder) -> RepositorySnapshot {
    override fun invoke(scope: Scope, params: ParametersHolder): RepositorySnapshot {
        val database = scope.get<Database>()
        return runBlocking(Dispatchers.IO) { RepositorySnapshot(database) }
    }
}

/** The installed-apps model; one single serves AssistantSettings and Cache. */
object LauncherRepositoryFactory : (Scope, ParametersHolder) -> LauncherRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = LauncherRepository(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get()
    )
}

/** The repository's settings session side: the same single as [LauncherRepository]. */
object AssistantSettingsProvider : (Scope, ParametersHolder) -> AssistantSettings {
    override fun invoke(scope: Scope, params: ParametersHolder): AssistantSettings = scope.get<LauncherRepository>()
}

/** The launcher's database, opened once by [DatabaseOpener] (Room opens the file on first access). */
object LauncherDatabaseFactory : (Scope, ParametersHolder) -> Database {
    override fun invoke(scope: Scope, params: ParametersHolder): Database =
        runBlocking { DatabaseOpener(scope.androidContext()).open() }.database
}

/** The selected icon pack: the same single as the icon pack repository ([AssistantRepository]). */
object PackSelectionFactory : (Scope, ParametersHolder) -> PackSelection {
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<AssistantRepository>() as PackSelection
}
