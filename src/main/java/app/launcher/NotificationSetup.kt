/*
 * Shows the notification permission dialog through the onboarding presenter's host, giving it a
 * loader.
 */
package app.launcher

import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

import dralalio.launcher.notification.NotificationOnboardingPresenter

class NotificationSetup(private val provider: SecretCommandHandler) {

    suspend operator fun invoke() {
        // Both dependencies come from the provider's own Koin scope when it is a scope component,
        // otherwise from the global Koin container.
        val onboardingPresenter =
            if (provider is KoinScopeComponent) provider.scope.get<NotificationOnboardingPresenter>() else GlobalContext.get().get<NotificationOnboardingPresenter>()
        val startActivityLoader =
            if (provider is KoinScopeComponent) provider.scope.get<Loader>() else GlobalContext.get().get<Loader>()
        onboardingPresenter.host.showPermissionDialog(startActivityLoader)
    }
}
