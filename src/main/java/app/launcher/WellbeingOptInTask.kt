package app.launcher

/**
 * Posted to the analytics controller's handler by the wellbeing onboarding card: opens the
 * digital wellbeing sheet ([WellbeingAction]); an [introResId] of 0 shows it without a header.
 */
class WellbeingOptInTask(
    private val introResId: Int,
    private val controller: AnalyticsController
) : Runnable {
    override fun run() {
        controller.actions.launch(WellbeingAction(introResId, controller))
    }
}
