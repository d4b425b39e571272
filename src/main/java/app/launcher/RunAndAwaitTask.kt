package app.launcher

import dralalio.launcher.ui.BaseLauncherActivity

class RunAndAwaitTask(
    private val appState: ProPurchaseManager,
    private val listener: BaseLauncherActivity
) {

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
