package app.launcher

import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addEditTextDefault
import kotlin.coroutines.Continuation

/*
 * The options sheet's rows of the floating button's menu (NiagaraMenu): its tap and swipe-up actions
 * and its icon.
 */

/**
 * Opens the edit page of [feed], one of the button's feeds, as the favourites rows open theirs: the
 * feed's items under the row's title (the first is the one the button launches), then the other apps.
 */
fun DetailsController.openCollection(feed: Feed) {
    host.pendingItem = null
    val title = if (feed == lists.fabSwipe) R.string.app_option_fab_swipe_up_action else R.string.app_option_fab_tap_action
    homeScreen.navigateTo(homeScreen.homeDeps.run {
        FavoritesEditPage(null, source, widgetManager, iconProvider, feed, title, R.string.select_apps)
    })
}

/**
 * Builds the dialog of the button's icon row ("Use the launcher's icon"): the first button turns the
 * launcher's icon on (FAB_ICON_TYPE 2) or, while it is on, back to the icon of the button's item (1);
 * the second keeps the current state. The home page refreshes the button when the type changes.
 */
class FabIconTypeDialog(private val controller: DetailsController, private val useNiagaraIcon: Boolean) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val dialog = p as DialogActions
        dialog.setTitle(dialog.getText(R.string.app_option_fab_use_niagara_icon))
        val type = if (useNiagaraIcon) 1 else 2
        val store: suspend (SimpleSheetDialog, View) -> Unit = { _, _ ->
            controller.preferences.edit().putInt("dralalio.launcher.key.FAB_ICON_TYPE", type).apply()
        }
        @Suppress("UNCHECKED_CAST")
        dialog.addEditTextDefault(dialog.getText(if (useNiagaraIcon) R.string.button_disable else R.string.button_enable),
            onPressed = store as (SimpleSheetDialog, View, Continuation<Unit>) -> Any?)
        dialog.addCheckboxDefault(dialog.getText(if (useNiagaraIcon) R.string.button_keep_enabled else R.string.button_keep_disabled))
        return Unit
    }
}
