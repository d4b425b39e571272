package common

import dralalio.launcher.ui.HomeActivity

/** Applies the shared immersive mode state to the home activity's system bars. */
class SharedStateObserver(private val activity: HomeActivity) : (Boolean) -> Unit {
    override fun invoke(immersive: Boolean) {
        if (activity.immersiveMode == immersive) return
        activity.immersiveMode = immersive
        activity.updateStatusBarVisibility()
    }
}
