package app.launcher

/**
 * Opens pages over the home page by making them the home screen's current screen. The home screen
 * is reached lazily because it builds the home page, which takes this navigator.
 */
class HomePageNavigator(
    private val homeScreen: Lazy<HomeScreen>,
    private val payload: Lazy<ScreenNode.Payload>
) : PageNavigator {
    override fun push(page: Any, animate: Boolean) {
        homeScreen.value.openPage(page)
    }

    /** Opens the all-apps page (the app drawer). */
    override fun open() {
        homeScreen.value.setScreen(AllAppsPage(payload.value))
    }
}
