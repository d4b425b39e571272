package app.launcher

import android.view.View

/** Posts work on a view's message queue after a delay. */
object DelayedRunner {
    @JvmStatic
    fun postDelayed(view: View, runnable: Runnable, delayMillis: Long) {
        view.postDelayed(runnable, delayMillis)
    }
}
