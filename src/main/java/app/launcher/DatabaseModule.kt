package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/**
 * The app database with what works on it: the scope its jobs run in, the apps repository and the
 * session store; resolved from Koin (DatabaseProvider builds it).
 */
class DatabaseModule(
    @JvmField val scope: CoroutineScope,
    @JvmField val assistantSettings: AssistantSettings,
    @JvmField val database: Database,
    @JvmField val sessionStore: SessionStore,
)
