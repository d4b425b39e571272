package app.launcher

/**
 * The app's font settings service (typefaces used by launcher views), resolved through Koin.
 */
interface FontManager {
    /** The text styles of the current font choice. */
    val fontTheme: FontTheme
}
