package app.launcher

import dralalio.launcher.notification.NotificationOnboardingPresenter

/** The notification onboarding's steps, loaded again on [refresh] (LocationDialogCoroutine). */
val NotificationOnboardingPresenter.loader: NotificationStepLoader
    get() = NotificationStepLoader(this)

class NotificationStepLoader(private val presenter: NotificationOnboardingPresenter) {
    /** Subscribes the presenter's steps again, so each is asked afresh whether it shows. */
    fun refresh() = presenter.onListenerChanged()
}
