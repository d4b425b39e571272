package common

import android.view.View
import dralalio.launcher.ui.HomeActivity

/** Hands a click on the large FAB to the home page shown now. */
class FabClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.homeScreen.currentPage?.onFabClick(activity.largeFab)
    }
}
