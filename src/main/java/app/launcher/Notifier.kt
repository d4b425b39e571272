package app.launcher

import dralalio.launcher.notification.NotificationSettingsView

/** The notifier's collaborators, in NotifierFactory's argument order. */
class Notifier(
    @JvmField val iconCache: IconCache,
    @JvmField val appSettings: AppSettings,
    @JvmField val notificationSettings: NotificationSettingsView,
    @JvmField val fontManager: FontManager,
)
