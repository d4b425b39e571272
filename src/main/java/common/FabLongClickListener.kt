package common

import android.view.View
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.ui.HomeActivity

/** A long press on the large FAB opens the launcher settings, launched from the FAB. */
class FabLongClickListener(private val activity: HomeActivity) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        SettingsActivity.launch(activity, view)
        return true
    }
}
