package app.launcher

import android.app.Activity

object ActivityUtils {
    /** An activity can be recreated while it is neither finishing nor destroyed. */
    @JvmStatic
    fun canRecreate(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
