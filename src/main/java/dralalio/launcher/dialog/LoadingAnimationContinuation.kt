/*
 * Plays a Lottie loading animation in the given sheet view and suspends through fixed delays
 * before handing the dialog and view to the caller's block.
 */
package dralalio.launcher.dialog

import android.view.View
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay
import util.LottieHelper
import util.animate
import util.await

suspend fun SimpleSheetDialog.loadingAnimation(view: View, block: suspend (SimpleSheetDialog, View) -> Unit) {
    delay(600)
    val animationView = view.findViewById<LottieAnimationView>(R.id.animation_view)
    animationView.setAnimation(R.raw.loading_animation)
    LottieHelper.setup(animationView)
    animationView.playAnimation()
    // Suspends on the 1000 ms animate call, so the block starts only after it completes.
    animationView.animate(duration = 1000).await()
    block(this, view)
}
