package app.launcher

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.app.ActivityOptions
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import kotlin.math.hypot
import kotlin.math.max

/**
 * Shared view animations and the interpolators the launcher's animations use.
 */
object ViewAnimations {
    /** Motion that starts and ends gently, for moves within the screen. */
    @JvmField
    val defaultInterpolator: TimeInterpolator = FastOutSlowInInterpolator()

    /** For views coming into sight: starts at full speed and settles. */
    @JvmField
    val SHOW: TimeInterpolator = LinearOutSlowInInterpolator()

    /** For views leaving sight: speeds up until they are gone. */
    @JvmField
    val HIDE: TimeInterpolator = FastOutLinearInInterpolator()

    @JvmField
    val DECELERATE: TimeInterpolator = DecelerateInterpolator()

    /** A view's elevation, for the springs of SlideAnimator. */
    @JvmField
    val ELEVATION: FloatPropertyCompat<View> = object : FloatPropertyCompat<View>("elevation") {
        override fun getValue(view: View): Float = view.elevation

        override fun setValue(view: View, value: Float) {
            view.elevation = value
        }
    }

    /** Fades the view in to full opacity from its current alpha, starting now. */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = 300L): ObjectAnimator {
        view.visibility = View.VISIBLE
        return fadeTo(view, 1f, duration)
    }

    /** Fades the view out to transparent from its current alpha, starting now. */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = 300L): ObjectAnimator = fadeTo(view, 0f, duration)

    /** Fades [view] out now. */
    fun hide(view: View) = fadeOut(view).start()

    /** The animation that takes [view] off the screen (a fade out), not yet started. */
    fun animatorFor(view: View): ObjectAnimator = fadeOut(view)

    private fun fadeTo(view: View, alpha: Float, duration: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha)
        animator.duration = duration
        animator.interpolator = defaultInterpolator
        animator.start()
        return animator
    }

    /**
     * An unstarted animator that fades the view in while it slides from the offset (dx, dy) to its
     * place. The caller sets the duration and starts it.
     */
    @JvmStatic
    fun fadeSlide(view: View, dx: Int, dy: Int): Animator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dx.toFloat(), 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dy.toFloat(), 0f),
        )
        animator.interpolator = defaultInterpolator
        return animator
    }

    /**
     * An unstarted circular reveal of the view from (x, y) until it covers the whole view. The
     * caller sets the duration and starts it.
     */
    @JvmStatic
    fun revealAnimator(view: View, x: Int, y: Int): Animator {
        val radius = hypot(
            max(x, view.width - x).toDouble(),
            max(y, view.height - y).toDouble(),
        ).toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radius)
        animator.interpolator = defaultInterpolator
        return animator
    }

    /** Launch options for an activity that opens by scaling up from the view's bounds. */
    @JvmStatic
    fun makeOptions(view: View): Bundle =
        ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.measuredWidth, view.measuredHeight).toBundle()
}
