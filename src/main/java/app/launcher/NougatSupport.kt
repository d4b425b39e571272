package app.launcher

import android.content.ComponentName
import android.content.Intent
import kotlinx.coroutines.flow.SharedFlow
import ninja.sesame.lib.bridge.v1.SearchResults
import ninja.sesame.lib.bridge.v1.SesameShortcut

/**
 * Launcher-wide settings service handed to the home page and the search page; resolved through Koin.
 * It is the Sesame integration (SesameIntegration): while the integration is not active every
 * query gives null, an empty list or does nothing.
 */
interface NougatSupport {
    /** Sesame's results for [query]; null while the integration is not active. */
    fun searchAll(query: String): SearchResults?

    /** Sesame's results for [query] as the search page shows them; [page] hears the suggestions. Null while inactive. */
    fun searchSesame(query: String, page: SearchPage): SearchResults?

    /** Sesame's recent shortcuts of every app whose shortcuts are on, as items. */
    fun getAllRecentShortcuts(): List<SesameItem>

    /** Sesame's recent shortcuts of the activity [componentName], as items. */
    fun getRecentComponentShortcuts(componentName: ComponentName): List<SesameItem>

    /** The system shortcut behind [model] (API 25 and up), or null when it has none. */
    fun buildShortcutItem(lookup: AppInfoLookup, model: SesameShortcut): NougatShortcutItem?

    /** The item for [shortcut], cached by its id; null when the shortcut has no id. */
    fun toShortcutModel(shortcut: SesameShortcut): SesameItem?

    /** Runs the first action of [shortcut]. */
    fun runShortcut(shortcut: SesameShortcut)

    /** Starts [intent] with Sesame's package auth added. */
    fun launchIntent(intent: Intent)

    /** Sesame's recently used app shortcuts. */
    fun getRecentAppShortcuts(): List<SesameShortcut>

    /** Database ids of the recently used apps. */
    fun getRecentAppIds(): List<Int>

    /** True when the integration is already in the [enable] state; else opens the dialog to change it. */
    fun requestIntegration(enable: Boolean): Boolean

    /** Whether the integration is on (wanted, pro, and on in Sesame). */
    fun isIntegrated(): Boolean

    /** Whether the integration is on and connected. */
    fun isIntegrationReady(): Boolean

    /** Emits when the integration state changes. */
    val integrationStateFlow: SharedFlow<*>

    /** Sesame's settings screen for the app of [key]; null for other users or while inactive. */
    fun getConfigIntent(key: PackageUserKey): Intent?
}
