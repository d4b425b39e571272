package common

/**
 * Marks a screen that is shown as a dialog. While such a screen is on top of the home screen's
 * back stack, a home press does not open search.
 */
interface DialogDestination
