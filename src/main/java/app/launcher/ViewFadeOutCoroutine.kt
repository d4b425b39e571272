/*
 * Fades a view out while shrinking it to 80% over 250 ms, then removes it from the home root
 * container.
 */
package app.launcher

import android.view.View
import dralalio.launcher.ui.HomeActivity

private suspend fun ViewFadeOutCoroutine(
    view: View,
    activity: HomeActivity,
) {
    view.animate()
        .alpha(0f)
        .setInterpolator(ViewAnimations.HIDE)
        .setDuration(250L)
        .scaleX(0.8f)
        .scaleY(0.8f)
        .await()
    activity.rootContainer.removeView(view)
}
