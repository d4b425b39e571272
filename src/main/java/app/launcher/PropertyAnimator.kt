package app.launcher

import android.view.View
import android.view.ViewGroup
import android.transition.Transition
import android.transition.TransitionManager
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * The platform's and androidx's animation classes under the names the options sheet uses: its
 * header's reveal is a spring (SpringAnimation) on a view property, and its expand row animates
 * the change of the header's layout (TransitionManager).
 */

/** The spring of a header reveal (SpringForce): its damping ratio and stiffness. */
class RevealParams {
    val force = SpringForce()

    fun setAlpha(dampingRatio: Float) {
        force.dampingRatio = dampingRatio
    }

    fun setDuration(stiffness: Float) {
        force.stiffness = stiffness
    }
}

/** The view property a reveal springs: its horizontal and its vertical scale. */
enum class AnimProperty(val property: DynamicAnimation.ViewProperty) {
    ALPHA_IN(DynamicAnimation.SCALE_X),
    ALPHA_OUT(DynamicAnimation.SCALE_Y)
}

/** A spring animation of [property] of [view] (the view's own SpringAnimation for that property). */
class PropertyAnimator(view: View, property: AnimProperty) {
    val animation = ViewUtils.getOrCreateViewAnimator(view, property.property)

    var params: RevealParams? = null
        set(value) {
            field = value
            if (value != null) animation.spring = value.force
        }

    /** The start velocity. */
    var scale: Float = 0f
        set(value) {
            field = value
            animation.setStartVelocity(value)
        }

    fun animateTo(value: Float) = animation.animateToFinalPosition(value)
}

object AnimatorAwait {
    /** Starts [animator] and returns once it has ended (the weather location dialog's fades). */
    suspend fun await(animator: android.animation.Animator) {
        animator.start()
        animator.await()
    }

    /** Returns once [animator] has ended (at once when it is not running). */
    suspend fun await(animator: PropertyAnimator) {
        val animation = animator.animation
        if (!animation.isRunning) return
        suspendCancellableCoroutine { continuation ->
            val listener = object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(a: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
                    animation.removeEndListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            animation.addEndListener(listener)
            continuation.invokeOnCancellation { animation.removeEndListener(listener) }
        }
    }
}

/** Animates the next layout change under [view] (TransitionManager.beginDelayedTransition). */
object DelayedTransition {
    fun begin(view: View, transition: Transition?) = TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
}
