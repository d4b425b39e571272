package app.launcher

import dralalio.launcher.notification.NotificationOnboardingPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Coroutine block that resolves the notification presenter through Koin and refreshes its loader.
 */
fun KoinComponent.refreshNotifications(): suspend CoroutineScope.() -> Unit = {
    get<NotificationOnboardingPresenter>().loader.refresh()
}
