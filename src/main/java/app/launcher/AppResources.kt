package app.launcher

/**
 * App resources service handed to the home page's FAB controller through Koin.
 */
interface AppResources {
    /** Where the FAB's easter egg reports the arcade game's start (EasterEggChecker). */
    val tracker: UiActionTracker
}
