package app.launcher

/**
 * Launcher-wide settings service handed to the home page and the search page; resolved through Koin.
 */
interface NougatSupport
