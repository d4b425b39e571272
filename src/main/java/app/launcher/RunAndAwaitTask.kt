package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

class RunAndAwaitTask(
    private val appState: ProPurchaseManager,
    private val listener: BaseLauncherActivity
) {
    /** The form LaunchWithErrorHandlerAction makes as a coroutine block (no continuation yet). */
    constructor(appState: ProPurchaseManager, listener: BaseLauncherActivity, completion: kotlin.coroutines.Continuation<*>?) : this(appState, listener)

    /**
     * Suspends until loadProDetails returns, with the activity passed as its listener.
     */
    suspend operator fun invoke() {
        appState
            .loadProDetails(
                listener
            )
    }
}
