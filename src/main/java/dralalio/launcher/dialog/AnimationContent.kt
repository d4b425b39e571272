package dralalio.launcher.dialog

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch

/**
 * Content of the animation dialog: plays [animationRes] in the content's Lottie view once the
 * content is shown, after [configure] has set the view up.
 */
class AnimationContent(
    val animationRes: Int,
    val configure: Function1<*, *>?,
    val wasQuick: Boolean,
    val clearOnInitialize: Boolean,
) : (SimpleSheetDialog, View) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val setUp = (configure as ((LottieAnimationView) -> Any?)?) ?: {}
        // Runs in the dialog's UI scope, so the wait and the animation stop with the dialog.
        dialog.uiScope.launch {
            view.setupLottieAnimation(wasQuick, clearOnInitialize, { setUp(it) }, animationRes)
        }
    }
}
