package util

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** Prepares a Lottie view for a loading animation. */
object LottieHelper {
    /** The animation loops until the view stops it. */
    fun setup(view: LottieAnimationView) {
        view.repeatCount = LottieDrawable.INFINITE
    }
}
