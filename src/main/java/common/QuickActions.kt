package common

import app.launcher.HomeScreen

/** Keyboard shortcuts of the home screen that open a page. */
class QuickActions(private val homeScreen: HomeScreen) {
    /** Opens the list of all apps (the search page with an empty query). */
    fun openAll() {
        homeScreen.updateScreen()
    }
}
