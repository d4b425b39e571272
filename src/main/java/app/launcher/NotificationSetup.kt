package app.launcher

import dralalio.launcher.notification.NotificationOnboardingPresenter

/**
 * Opens the notification permission dialog, resolving its presenter and loader from the provider's
 * scope when available.
 */
class NotificationSetup(private val provider: SecretCommandHandler) {

    suspend operator fun invoke() {
        val onboardingPresenter =
            if (provider is ResultProvider) provider.result.get<NotificationOnboardingPresenter>() else KoinComponentHost.koin.get().scope.root.get<NotificationOnboardingPresenter>()
        val startActivityLoader =
            if (provider is ResultProvider) provider.result.get<Loader>() else KoinComponentHost.koin.get().scope.root.get<Loader>()
        onboardingPresenter.host.showPermissionDialog(startActivityLoader)
    }
}
