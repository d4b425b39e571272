package app.launcher

import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Re-applies icons, labels or every property to the stored app items; resolved from Koin
 * (DatabasePackageFactory builds it). [forScope] gives an applier for one [IconRefresh.Target],
 * [apply] starts a refresh on [scope].
 */
class IconApplier(
    val scope: CoroutineScope,
    val prefs: SharedPreferences,
    val database: Database,
    val queryTrimmer: QueryTrimmer,
    val sessionStore: SessionStore,
    val appSettings: AppSettings,
    val assistantSettings: AssistantSettings,
    val appInfoLookup: AppInfoLookup,
    val batchFactory: BatchFactory,
    val packageManager: PackageManager
) {
    /** What [load] refreshes. */
    var target: IconRefresh.Target = IconRefresh.Target.ALL_ICONS
        private set

    /** An applier with the same dependencies that refreshes [target]. */
    fun forScope(target: IconRefresh.Target): IconApplier {
        val scoped = IconApplier(scope, prefs, database, queryTrimmer, sessionStore, appSettings, assistantSettings, appInfoLookup, batchFactory, packageManager)
        scoped.target = target
        return scoped
    }

    /** Makes the app items again (but for a labels refresh) and has the installed apps checked against the stored items again (AppInfoLookup.refresh), which stores the changed ones anew. */
    suspend fun load() {
        // The app items are made again, so their icons are drawn anew (the icon shape's change).
        if (target != IconRefresh.Target.ALL_LABELS) {
            assistantSettings.runInTransaction(21) { session ->
                for (app in assistantSettings.slots) session.createSlot(app?.record ?: continue)
            }
        }
        withContext(Dispatchers.IO) {
            appInfoLookup.refresh()
        }
    }

    /** Starts refreshing [target] on [scope]; [Refresh.execute] waits for it. */
    fun apply(target: IconRefresh.Target): Refresh = Refresh(scope.launch { forScope(target).load() })

    /** Starts refreshing [target] without waiting for it. */
    fun applyFor(target: IconRefresh.Target) {
        apply(target)
    }

    /** A running refresh. */
    class Refresh(val job: Job) {
        suspend fun execute() {
            job.join()
        }
    }
}
