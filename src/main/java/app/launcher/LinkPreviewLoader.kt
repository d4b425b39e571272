package app.launcher

import android.net.Uri
import dralalio.launcher.dialog.SimpleSheetDialog

class LinkPreviewLoader(
    private val uri: Uri,
    private val fallbackHost: String,
    private val component: DependencyComponent,
    private val dialog: SimpleSheetDialog
) {
    /**
     * Resolves the host's shortcut and adds it to favorites only when one is found; the dialog is
     * hidden either way, including when nothing resolves.
     */
    suspend fun load() {
        // A URI without a host falls back to the host given at construction.
        val host = uri.host ?: fallbackHost
        val shortcutStore = dependencyScope().get(null, ShortcutStore::class, null) as ShortcutStore
        val item = shortcutStore.resolve(host, uri)
        if (item != null) {
            val favoritesRepository =
                dependencyScope().get(null, FavoritesRepository::class, null) as FavoritesRepository
            favoritesRepository.store.add(item)
        }
        dialog.hideDialog()
    }

    // Scoped components resolve from their own scope, all others from the global root scope
    private fun dependencyScope(): DependencyScope =
        if (component is ScopedDependencyComponent) component.scope
        else GlobalDependencyContext.get().registry.rootScope
}
