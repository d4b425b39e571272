package dralalio.launcher.dialog

import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay

/**
 * Plays [animationRes] in this view's Lottie animation view, after a short wait
 * when [wasQuick] is set.
 */
internal suspend fun View.setupLottieAnimation(
    wasQuick: Boolean,
    clearOnInitialize: Boolean,
    configure: (LottieAnimationView) -> Unit,
    animationRes: Int
) {
    // Waits before playing when the dialog was quick, so the animation is not started immediately.
    if (wasQuick) delay(600L)

    val lottieView = findViewById<LottieAnimationView>(R.id.animation_view)!!

    // Clearing happens before configure so the callback's settings apply to a fresh view.
    if (clearOnInitialize) LottieCompositionFactory.clearCache(lottieView.context)
    configure(lottieView)
    lottieView.setAnimation(animationRes)
    lottieView.playAnimation()
}

/** The coroutine that AnimationLauncher starts on the dialog's scope: [setupLottieAnimation] on [view]. */
internal class LottieAnimationSetter(
    private val wasQuick: Boolean,
    private val view: View,
    private val clearOnInitialize: Boolean,
    private val configure: (LottieAnimationView) -> Unit,
    private val animationRes: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        view.setupLottieAnimation(wasQuick, clearOnInitialize, configure, animationRes)
}
