package app.launcher

import android.content.Context
import android.view.ContextThemeWrapper
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.CoroutineScope

/**
 * What the icon-pack tile sheet's rows (IconPackListBuilder) show and act on: the sheet's themed
 * context with the default pack's title, the pack settings, the pack controller, the selector that
 * applies a pack to the sheet's tiles, the tile a click left pending, and the sheet's scope.
 */
class IconPackListState(
    val themedContext: ThemedContext,
    val settings: Settings,
    val iconPackController: IconPackController,
    val packSelector: PackSelector,
    val tiles: List<ResourceIconSource>,
    val scope: CoroutineScope,
) {
    var pendingTile: ResourceIconSource? = null

    /** The sheet's context in its theme, with the title of the default pack's header. */
    class ThemedContext(base: Context, themeRes: Int, val defaultTitle: String) : ContextThemeWrapper(base, themeRes)

    /** The pack whose icon the default header shows, and the saved pack that its click applies. */
    class Settings(val packageName: String, val selectedPackage: String)

    fun interface PackSelector {
        fun selectPack(packageName: String, tiles: List<ResourceIconSource>)
    }
}

/** Opens the dialog that offers more icon packs, as the pack picker's "get more" row does. */
fun showMoreIconPacks(state: IconPackListState) {
    ItemPickerActions.Defaults.getSelectionDefault(state.iconPackController.dialogController, GetMoreIconPacksAction.INSTANCE)
}
