package app.launcher

import android.content.Context
import org.koin.java.KoinJavaComponent

/**
 * Opens a long-pressed row's menu and tells the user that an item cannot be started. The home list's rows are not reachable from
 * here (the list is built with this decorator), so the message is the launcher's
 * "app not available" toast.
 */
class UnavailableItemDecorator(private val context: Context) : ItemDecorator {
    override fun showUnavailableMessage(item: ItemInfo, animate: Boolean) {
        CrashLogger.showAppNotAvailableToast(context)
    }

    /**
     * The home screen keeps the menu (HomeScreen.popupMenu) and its dialog manager shows the
     * options sheet for the menu's item. The home screen is built with this decorator, so it is
     * looked up when a menu opens.
     */
    override fun showMenu(menu: PopupMenuView, animate: Boolean) {
        val homeScreen = KoinJavaComponent.get<HomeScreen>(HomeScreen::class.java)
        homeScreen.popupMenu = menu
        homeScreen.bottomSheet.setSelection(DetailsHost(homeScreen, animate), null)
    }
}
