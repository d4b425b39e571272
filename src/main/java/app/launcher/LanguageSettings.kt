package app.launcher

import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's language choice. The launcher's own forced locale setting is gone (runStartupTasks
 * removes FORCED_LOCALE); the language is the per-app locale list AppCompat keeps.
 */
class LanguageSettings {
    /** Whether the app follows the system language (no per-app locale is set). */
    fun isDefault(): Boolean = AppCompatDelegate.getApplicationLocales().isEmpty
}
