package app.launcher

import android.content.ComponentName

/** Component names of the launcher's own activities. */
object ComponentNames {
    /** The launcher's home activity, which the app list leaves out. */
    @JvmField
    val main = ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity")
}
