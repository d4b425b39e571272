package app.launcher

/**
 * App resources service handed to the home page's FAB controller through Koin.
 */
interface AppResources
