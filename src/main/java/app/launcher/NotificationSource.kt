package app.launcher

/**
 * Where the home screen's notifications come from; NotificationServiceFactory hands it to
 * [NotificationPresenter]. Nothing reads from it yet, so it holds nothing.
 */
class NotificationSource
