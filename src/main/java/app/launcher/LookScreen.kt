package app.launcher

/**
 * The look screen's own page, made from ScreenDataSource's parts (LookPreferencesScreen.createScreen);
 * nothing shows it yet, so it only keeps them.
 */
class LookScreen(
    context: ScreenContext,
    builder: ScreenBase.Builder,
    val items: Any?,
    val host: Any?,
    val eventBus: Any?,
    val settings: Any?,
    val presenter: Any?,
    val touchHelper: Any?,
    val currentPage: Any?
) : ScreenBase(context, builder)
