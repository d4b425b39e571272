package common

import android.view.View
import app.launcher.FabMenu
import app.launcher.ItemDecorator
import app.launcher.fabItem
import dralalio.launcher.ui.HomeActivity
import org.koin.java.KoinJavaComponent

/** A long press on the large FAB opens the button's menu: the options sheet with its tap, swipe-up and icon rows. */
class FabLongClickListener(private val activity: HomeActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        KoinJavaComponent.get<ItemDecorator>(ItemDecorator::class.java).showMenu(FabMenu(fabItem(activity)), true)
        return true
    }
}
