package common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** When a wallpaper has expanded from its tile, the floating buttons (apply, close) show. */
class ExpandHelper(private val activity: WallpaperCollectionActivity) {
    fun onExpanded() {
        activity.largeFab.show()
        activity.smallFab.show()
    }
}

/** Runs the [ExpandHelper] at the end of the expand animation. */
class HelperListener(private val helper: ExpandHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = helper.onExpanded()
}
