/*
 * Tints parts of a Lottie animation through a value callback on the view.
 */
package app.launcher

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** Paints the layers of [view] that match [keyPath] in [color]. */
fun tint(view: LottieAnimationView, color: Int, vararg keyPath: String) {
    // SRC_ATOP keeps each matched layer's alpha, so shapes keep their outline and only their
    // colour changes.
    view.addValueCallback(
        KeyPath(*keyPath),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback<ColorFilter>(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP))
    )
}
