package app.launcher

import android.animation.TimeInterpolator
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A spring on one property of a view, from [startValue]: the purchase sheet's slide (translation Y)
 * and its button's elevation. [updateScreen] gives the spring a new rest position to move to.
 */
class SlideAnimator(view: View, property: FloatPropertyCompat<View>, startValue: Int) {
    /** The sheet's slide along Y; a spring sets its own pace, so [interpolator] does not apply. */
    constructor(view: View, @Suppress("UNUSED_PARAMETER") interpolator: TimeInterpolator) :
        this(view, DynamicAnimation.TRANSLATION_Y, 0)

    private val animation = SpringAnimation(view, property, startValue.toFloat())

    /** The spring to use: it starts from its [ElevationAnimator.start] and never goes below its end. */
    var spring: ElevationAnimator? = null
        set(value) {
            field = value
            if (value != null) {
                animation.spring = value.force
                animation.setStartValue(value.start)
                animation.setMinValue(value.end)
            }
        }

    var velocity = 0f
        set(value) {
            field = value
            animation.setStartVelocity(value)
        }

    /** Whether the spring is moving. */
    val isAttached: Boolean
        get() = animation.isRunning

    /** A spring of [stiffness] that does not bounce. */
    fun setupSpring(stiffness: Float) {
        animation.spring = SpringForce().setStiffness(stiffness).setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
    }

    fun updateScreen(target: Float) {
        animation.animateToFinalPosition(target)
    }

    fun skipToEnd() {
        if (animation.isRunning && animation.canSkipToEnd()) animation.skipToEnd()
    }

    fun addEndListener(listener: DynamicAnimation.OnAnimationEndListener) {
        animation.addEndListener(listener)
    }

    fun removeEndListener(listener: DynamicAnimation.OnAnimationEndListener) {
        animation.removeEndListener(listener)
    }
}

/** A spring that rests at [finalPosition], with the value it starts [start] from and its lowest [end]. */
class ElevationAnimator(finalPosition: Float) {
    val force = SpringForce(finalPosition)
    var start = 0f
    var end = 0f
}

/** Resumes [continuation] when [animator]'s spring comes to rest, once. */
class AnimationEndListener(
    private val animator: SlideAnimator,
    private val continuation: Continuation<Unit>,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        animator.removeEndListener(this)
        continuation.resume(Unit)
    }
}
