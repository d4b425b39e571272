package common

/**
 * Tracker of app usage on the home screen. HomeActivity only asks the DI container for it in
 * onCreate, so the one shared instance exists from the first home start; no member of it is
 * called from the home screen.
 */
class AppUsageTracker
