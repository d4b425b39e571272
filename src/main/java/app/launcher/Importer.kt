package app.launcher

/**
 * Imports launcher data (layouts, settings) from other sources; handed to the home page's FAB controller through Koin.
 */
interface Importer {
    /** The launch request stored under [id]. */
    fun getRequest(id: Int): AppShortcut
}
