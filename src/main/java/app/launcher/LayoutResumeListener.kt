/*
 * Resumes a suspended coroutine at the view's next global layout pass, then detaches itself.
 */
package app.launcher

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [continuation] at [view]'s first layout pass and stops listening. */
class LayoutResumeListener(
    private val view: View,
    private val continuation: CancellableContinuation<Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, so later layout passes do not reach resume again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A continuation that was cancelled or already resumed is skipped.
        if (continuation.isActive) continuation.resume(Unit)
    }
}
