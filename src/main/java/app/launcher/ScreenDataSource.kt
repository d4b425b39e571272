package app.launcher

/**
 * The look screen's page parts (LookScreen's arguments). No caller shows what they are, so they are
 * kept as given; the Koin block that builds it (HandlerRegistry) stays commented out.
 */
class ScreenDataSource(
    @JvmField val items: Any?,
    @JvmField val host: Any?,
    @JvmField val eventBus: Any?,
    @JvmField val settings: Any?,
    @JvmField val presenter: Any?,
    @JvmField val touchHelper: Any?,
    @JvmField val currentPage: Any?
)
