package app.launcher

import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's font settings service (typefaces used by launcher views), resolved through Koin.
 */
interface FontManager {
    /** The text styles of the current font choice. */
    val fontTheme: FontTheme

    /** [fontTheme] under the name the reply dialog uses. */
    fun getFonts(): FontTheme = fontTheme

    /** The name of the current font choice, as the settings show it. */
    fun getFontName(): String

    /** The font theme, again after each change (replays the latest one). */
    fun getFontFlow(): SharedFlow<FontTheme>

    /** Measures a custom font again against the bundled one and applies the new scales if they changed. */
    fun chatHistory()

    /** Opens the font picker sheet. */
    fun showFontPicker(option: FontSizeOption)
}
