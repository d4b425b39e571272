package util

import android.view.View
import android.view.ViewPropertyAnimator
import app.launcher.awaitAni

/** Starts a property animation of this view that runs for [duration] milliseconds. */
fun View.animate(duration: Long): ViewPropertyAnimator = animate().setDuration(duration)

/** Starts the animation and suspends until it ends. */
suspend fun ViewPropertyAnimator.await() = awaitAni()
