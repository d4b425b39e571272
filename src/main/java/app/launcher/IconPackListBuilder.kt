/*
 * Builds the tiles for an icon-pack sheet. The list holds a leading RecyclerItem, a header for the
 * pack named in settings, and a header offering more packs. Both header clicks act on the shared
 * IconPackListState. The second click launches showMoreIconPacks in state.scope, not in the
 * receiver scope of buildItems.
 */
package app.launcher

import kotlin.jvm.functions.Function1
import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IconPackListBuilder(
    private val contextSource: ActivityHost,
    private val state: IconPackListState,
) {

    suspend fun CoroutineScope.buildItems(): List<TileSheetAdapter.TileItem> {
        val context = contextSource.navigator
        val builtItems = mutableListOf<TileSheetAdapter.TileItem>()
        builtItems.add(TileSheetAdapter.RecyclerItem())
        val title = state.themedContext.defaultTitle
        val defaultPack = state.settings.packageName
        val controller = state.iconPackController
        val iconDrawable = controller.loadAppIcon(context, defaultPack)
        // Clears pendingTile first, then reselects the settings' selected package over the current
        // tiles.
        val defaultPackClick: (View) -> Unit = { _: View ->
            state.pendingTile = null
            state.packSelector.selectPack(state.settings.selectedPackage, state.tiles)
        }
        val defaultPackHeader = TileSheetAdapter.HeaderItem(title, iconDrawable, defaultPackClick, 1)
        builtItems.add(defaultPackHeader)
        val label = context.getString(R.string.more_icon_packs)
        val headerIcon = controller.createDotsIcon(context, R.drawable.ic_expand_more_24dp)
        val onClick: (View) -> Unit = { _: View ->
            state.scope.launch {
                showMoreIconPacks(state)
            }
        }
        // HeaderItem gets 2 as its last argument here and 1 for the default-pack header.
        val moreHeader = TileSheetAdapter.HeaderItem(label, headerIcon, onClick, 2)
        builtItems.add(moreHeader)
        return builtItems
    }
}
