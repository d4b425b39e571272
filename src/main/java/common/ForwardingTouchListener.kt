package common

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/**
 * Touch listener that hands every event to a target. Kind 1 forwards to a gesture detector and
 * reports the event as not consumed, so the view's own click handling still runs.
 */
class ForwardingTouchListener(private val kind: Int, private val target: Any) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> (target as GestureDetectorCompat).onTouchEvent(event)
        }
        return false
    }
}
