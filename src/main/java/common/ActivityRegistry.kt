package common

import android.app.Activity
import java.lang.ref.WeakReference

/** Remembers the home activity that was created last, without keeping it alive. */
class ActivityRegistry {
    private var current: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        current = WeakReference(activity)
    }

    /** The registered activity while it is still alive and not destroyed. */
    fun current(): Activity? = current?.get()?.takeUnless { it.isDestroyed }
}
