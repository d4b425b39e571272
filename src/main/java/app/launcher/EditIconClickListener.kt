package app.launcher

import android.view.View
import kotlinx.coroutines.launch

/**
 * The sheet header's icon: opens the item's icon picker (loadItemIcons, through the icon pack
 * controller), whose pick the home screen applies (HomeScreen.applyIcon).
 */
class EditIconClickListener(private val dialog: ItemDetailsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.coroutineScope.launch { dialog.loadItemIcons() }
    }
}

/** The icon pack controller the sheet was built with, as loadItemIcons reads it. */
val ItemDetailsDialog.iconPacks: IconPackController
    get() = iconPackController

/** The home screen the sheet belongs to, which applies the picked icon. */
val ItemDetailsDialog.key: HomeScreen
    get() = hostActivity
