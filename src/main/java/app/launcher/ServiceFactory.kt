package app.launcher

/**
 * Creates the pages of the home screen; [Key] names the page a factory builds (the search page
 * is built with its key).
 */
interface ServiceFactory {
    /** Names one page of the home screen. */
    interface Key
}
