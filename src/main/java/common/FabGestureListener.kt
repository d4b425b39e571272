package common

import android.view.GestureDetector
import android.view.MotionEvent
import dralalio.launcher.ui.HomeActivity

/** Hands a fling on the large FAB to the home page shown now, with the vertical velocity. */
class FabGestureListener(private val activity: HomeActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val page = activity.homeScreen.currentPage ?: return false
        return page.onFabFling(activity.largeFab, velocityY)
    }
}
