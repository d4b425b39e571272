package app.launcher

/**
 * Carries UI events between the search page and the home page.
 */
interface UiBus
