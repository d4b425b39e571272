package app.launcher

import dralalio.launcher.notification.NotificationSettingsView

/** A notification binding's collaborators, in NotificationBindingFactory's order. */
class NotificationBinding(
    @JvmField val itemDecorator: ItemDecorator,
    @JvmField val notificationSettings: NotificationSettingsView,
    @JvmField val policy: NotificationPolicy,
    @JvmField val filter: NotificationFilter,
    @JvmField val sound: NotificationSound,
    @JvmField val badge: NotificationBadge,
    @JvmField val action: NotificationAction,
    @JvmField val viewHolderFactory: ViewHolderFactory,
    @JvmField val theme: NotificationTheme,
)
