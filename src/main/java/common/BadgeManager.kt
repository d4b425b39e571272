package common

/**
 * Manager of the notification badges on app icons. HomeActivity only asks the DI container for it
 * in onCreate, so the one shared instance exists from the first home start; no member of it is
 * called from the home screen.
 */
class BadgeManager
