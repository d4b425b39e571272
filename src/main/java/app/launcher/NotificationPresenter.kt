package app.launcher

import dralalio.launcher.notification.NotificationSettingsView

/**
 * Pairs the notification source with the notification settings view it reports to; resolved from
 * Koin (NotificationServiceFactory builds it).
 */
class NotificationPresenter(
    @JvmField val source: NotificationSource,
    @JvmField val settingsView: NotificationSettingsView,
)
