package app.launcher

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Starts a property animation of this view that runs for [duration] milliseconds. */
fun View.animate(duration: Long): ViewPropertyAnimator = animate().setDuration(duration)

/**
 * Starts the animation and suspends until it ends or is cancelled. Cancelling the coroutine
 * cancels the animation.
 */
suspend fun ViewPropertyAnimator.awaitAni() {
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        start()
    }
}

/** Starts the animation and suspends until it ends, as [awaitAni] does. */
suspend fun ViewPropertyAnimator.await() = awaitAni()

/** The activity's root layout, which holds the views shown over the home screen. */
val HomeActivity.rootContainer: ViewGroup get() = rootView
