/*
 * Suspends while routing every event from the activity's result handler to a HomeEventListener.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity

class HomeActivityTask(private val activity: HomeActivity) {

    suspend operator fun invoke() {
        val eventFlow = activity.activityResultHandler
            .eventFlow()
        val listener = HomeEventListener(
            activity
        )
        // Suspends until the flow completes or the coroutine is cancelled.
        eventFlow.collect(listener)
    }
}
