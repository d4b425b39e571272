package app.launcher

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import dralalio.launcher.ui.OverscrollController

/**
 * Watches the touches on the home list and turns a drag that the list can no longer follow (it is
 * overscrolled past its top or bottom) into a swipe reported to the callbacks. It never consumes
 * the touches, so the list keeps scrolling and overscrolling as usual.
 */
class TouchGestureListener(
    context: Context,
    val onSwipeStart: (Boolean) -> Unit,
    val onSwipeMove: (Float) -> Unit,
    val onSwipeEnd: (Float) -> Unit,
    val onSwipeCancel: () -> Unit,
) : View.OnTouchListener, OverscrollController.OverscrollListener {

    val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
    var velocityTracker: VelocityTracker? = null
    var touching = false
    var swiping = false
    var lastY = 0f
    var swipeStartY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The tracker gets raw screen positions, which stay put while the list moves under the finger.
        val rawEvent = MotionEvent.obtain(event)
        rawEvent.setLocation(event.rawX, event.rawY)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
            touching = true
            swiping = false
        }
        velocityTracker?.addMovement(rawEvent)
        rawEvent.recycle()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                lastY = event.rawY
                if (swiping) onSwipeMove(lastY - swipeStartY)
            }
            MotionEvent.ACTION_UP -> {
                if (swiping) {
                    val tracker = velocityTracker
                    tracker?.computeCurrentVelocity(1000, maxFlingVelocity)
                    onSwipeEnd(tracker?.yVelocity ?: 0f)
                }
                endGesture()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (swiping) onSwipeCancel()
                endGesture()
            }
        }
        return false
    }

    fun endGesture() {
        touching = false
        swiping = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /** The list could not take the whole scroll: a drag in progress becomes a swipe. */
    override fun onOverscroll(isTop: Boolean) {
        if (!touching || swiping) return
        swiping = true
        swipeStartY = lastY
        onSwipeStart(isTop)
    }

    /** The overscroll ended without a finger on the list (for example after a fling). */
    override fun onOverscrollReset() {
        if (swiping && !touching) {
            swiping = false
            onSwipeCancel()
        }
    }
}
