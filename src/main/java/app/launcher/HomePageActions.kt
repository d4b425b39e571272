package app.launcher

/**
 * The home page's editing actions behind the home widget options sheet (PageManager): adding a widget
 * opens the widget picker for the home page's widget stack.
 */
class HomePageActions(
    private val widgetLoader: WidgetLoader,
    private val favorites: FavoritesRepository,
    private val home: Lazy<HomeScreen>
) : PageManager {
    override fun addWidget(editing: Boolean) {
        widgetLoader.isReady(favorites.widgetInfo, true)
    }

    /** Opens the home widget's move sheet (WidgetMoveDialog), as the widget options' move row does. */
    override fun moveHomeWidget(editing: Boolean) {
        val deps = ProfileDeps()
        val dialog = deps.widgetDialogDeps
        deps.dialogController.open(WidgetMoveDialog(home.value, dialog.payload, dialog.widgetHost, dialog.widgetManager, dialog.lists), null)
    }

    override fun editFavorites() {
        val screen = home.value
        val deps = screen.homeDeps
        screen.navigateTo(FavoritesEditPage(null, deps.source, deps.widgetManager, deps.iconProvider))
    }
}
