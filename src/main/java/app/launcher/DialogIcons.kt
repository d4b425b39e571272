package app.launcher

import dralalio.launcher.R

/** Icons shown at the top of dialogs. */
object DialogIcons {
    @JvmField
    val warning: Int = R.drawable.ic_warning_24dp
}
