package app.launcher

/**
 * The screen that shows settings pages; the pages' presenters put their views into its root view.
 */
interface SettingsView : ActivityHost {
    /** Replaces the shown page with the page for [state]. */
    fun showSettings(state: SettingsPresenter.SettingsState)
}
