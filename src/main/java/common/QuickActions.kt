package common

import app.launcher.PageNavigator

/** Keyboard shortcuts of the home screen that open a page. */
class QuickActions(private val navigator: PageNavigator) {
    /** Opens the list of all apps (the app drawer). */
    fun openAll() {
        navigator.open()
    }
}
