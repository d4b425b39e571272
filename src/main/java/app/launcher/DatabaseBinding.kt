package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * The app-scoped binding of the database: the application scope, the apps repository, the
 * database and the session store; resolved from Koin (DatabaseBindingFactory builds it).
 */
class DatabaseBinding(
    @JvmField val appScope: CoroutineScope,
    @JvmField val assistantSettings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val sessionStore: SessionStore,
)
