package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addCheckboxDefault
import dralalio.launcher.dialog.addEditTextDefault
import kotlin.coroutines.Continuation
import org.koin.java.KoinJavaComponent

/*
 * The options sheet's rows of the floating button's menu (NiagaraMenu): its tap and swipe-up actions
 * and its icon.
 */

/** The floating button's menu (a long press on the large FAB hands it to ItemDecorator.showMenu) for the button's [item]. */
class FabMenu(private val item: ItemInfo) : NiagaraMenu {
    override fun currentItem(): ItemInfo = item

    /** One item and no entries of its own: nothing to rebuild. */
    override fun refresh() {
    }
}

/** The button's item: the first of its tap feed, or while that is empty the button itself. */
fun fabItem(context: Context): ItemInfo =
    KoinJavaComponent.get<FavoritesRepository>(FavoritesRepository::class.java).fabItems().items.firstOrNull()
        ?: NiagaraButton(context)

/** The floating button as an item, under its own title and icon; starting it does nothing. */
class NiagaraButton(context: Context) : ItemInfo(PackageUser(context.packageName, 0), RemovalEvent(0, 6),
        context.getString(R.string.niagara_button), "#", 1, SuggestionBase.Default, 0,
        KoinJavaComponent.get<Payload>(Payload::class.java)) {
    override fun loadIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_niagara_button)

    override fun startItem(clickEvent: ClickEvent, view: View?, clickListener: ModelBase?, v: Bundle?) {
    }
}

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
