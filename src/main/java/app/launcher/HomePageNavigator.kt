package app.launcher

/**
 * Opens pages over the home page by making them the home screen's current screen. The home screen
 * is reached lazily because it builds the home page, which takes this navigator.
 */
class HomePageNavigator(private val homeScreen: Lazy<HomeScreen>) : PageNavigator {
    override fun push(page: Any, animate: Boolean) {
        homeScreen.value.openPage(page)
    }

    /** Goes back to the home screen's main page. */
    override fun open() {
        homeScreen.value.reloadScreen()
    }
}
