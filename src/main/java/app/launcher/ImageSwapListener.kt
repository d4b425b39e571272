/*
 * Suspends-to-callback bridge: when the animation ends, the button shows the new drawable, then
 * the waiting coroutine continues.
 */
package app.launcher

import android.animation.Animator
import android.graphics.drawable.Drawable
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ImageSwapListener(
    private val continuation: CancellableContinuation<Unit>,
    private val button: FloatingActionButton,
    private val drawable: Drawable
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        button.setImageDrawable(drawable)
        // The isActive check skips resuming a cancelled or already resumed continuation, since
        // resuming twice throws.
        if (continuation.isActive) continuation.resume(Unit)
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
