package app.launcher

import dralalio.launcher.dialog.BaseDialogController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The options sheet's dialog model, for the item of the home screen's popup menu ([popupMenu]).
 * Showing it builds ItemDetailsDialog; [animateHeader] reveals the sheet's header once it has
 * settled.
 */
class DetailsHost(private val homeScreen: HomeScreen, @JvmField var animateHeader: Boolean) : DialogModel() {
    val popupMenu: PopupMenuView
        get() = homeScreen.popupMenu

    /** The item an action leaves waiting on the home screen; an action that opens another page clears it. */
    var pendingItem: ItemInfo? = null

    /** The shortcuts of the menu's item when it is an app, read (off the main thread) as the sheet opens. */
    var shortcuts: List<ItemInfo> = emptyList()
        private set

    /** The home screen's current page. */
    fun currentState(): ScreenNode = homeScreen.getCurrentScreen()

    override suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> {
        val item = popupMenu.currentItem()
        if (item is AppPackageInfo && item.shortcutsEnabled) {
            shortcuts = withContext(Dispatchers.IO) { get<ShortcutProvider>().getShortcuts(item, false) }
        }
        return ItemDetailsDialog(host, this, get(), homeScreen, get(), get(), get(), ProfileDeps())
    }

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)
}
