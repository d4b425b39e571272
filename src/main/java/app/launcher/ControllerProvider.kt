package app.launcher

/**
 * Gives the glance (ClockWidgetItem) the presenter of a home screen's sheets when it is long-pressed
 * (PresenterComponents.create, built on first use).
 */
fun interface ControllerProvider {
    fun getRecord(key: HomeScreen): NotificationState
}
