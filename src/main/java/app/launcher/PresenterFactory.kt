package app.launcher

/**
 * A home-screen service PresenterComponents takes from Koin and passes on to each
 * NotificationState. No caller reads a member of it yet.
 */
interface PresenterFactory
