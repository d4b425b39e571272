/*
 * Resolves a URI to a shortcut item, adds any item found to favorites, then hides the sheet
 * dialog. Both stores are looked up through Koin at each use, from the component's own scope when
 * it has one.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.launcher

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

import android.net.Uri
import dralalio.launcher.dialog.SimpleSheetDialog

class LinkPreviewLoader(
    private val uri: Uri,
    private val fallbackHost: String,
    private val component: KoinComponent,
    private val dialog: SimpleSheetDialog
) {
    suspend fun load() {
        // A URI without a host uses the supplied fallback host.
        val host = uri.host ?: fallbackHost
        val shortcutStore = dependencyScope().get<ShortcutStore>(ShortcutStore::class, null, null) as ShortcutStore
        val item = shortcutStore.resolve(host, uri)
        if (item != null) {
            val favoritesRepository =
                dependencyScope().get<FavoritesRepository>(FavoritesRepository::class, null, null) as FavoritesRepository
            favoritesRepository.store.add(item)
        }
        // Runs whether or not an item resolved.
        dialog.hideDialog()
    }

    // Scoped components resolve from their own scope, all others from the global root scope
    private fun dependencyScope(): Scope =
        if (component is KoinScopeComponent) component.scope
        else GlobalContext.get().scopeRegistry.rootScope
}
