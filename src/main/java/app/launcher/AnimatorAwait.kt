package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until this (already started) animator ends; returns at once when it is not running.
 * Cancelling the coroutine cancels the animation.
 */
suspend fun Animator.await() {
    if (!isStarted) return
    suspendCancellableCoroutine { cont ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        addListener(listener)
        cont.invokeOnCancellation {
            removeListener(listener)
            cancel()
        }
    }
}
