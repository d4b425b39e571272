package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

/**
 * What the purchase screens and sheets are shown over: the purchase activity. Only the member that the screens of
 * the failed purchase use (the plans sheet's framework names more).
 */
fun interface SheetHost {
    fun getActivity(): BaseLauncherActivity
}
