package app.launcher

/**
 * The store of the launcher's items that the home screen is constructed with (resolved through
 * Koin by HomeScreenFactory); the home screen keeps it and calls no members of it.
 */
interface ItemStore
