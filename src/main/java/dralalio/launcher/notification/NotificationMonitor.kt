package dralalio.launcher.notification

/**
 * Monitor of the posted notifications. HomeActivity only asks the DI container for it in onCreate,
 * so the one shared instance exists from the first home start; no member of it is called from the
 * home screen.
 */
class NotificationMonitor
