package app.launcher

/**
 * The home screen with its grid sizer and panel layout; resolved from Koin
 * (TripleServiceFactory builds it).
 */
class HomeScreenPresenter(
    @JvmField val homeScreen: HomeScreen,
    @JvmField val gridSizer: GridSizer,
    @JvmField val panelLayout: PanelLayout,
)
