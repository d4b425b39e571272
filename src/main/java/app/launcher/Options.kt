package app.launcher

/**
 * Launcher options service handed to the home page's FAB controller through Koin.
 */
interface Options
