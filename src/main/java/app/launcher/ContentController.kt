package app.launcher

/** The content controller's collaborators, in SixServiceFactory's order. */
class ContentController(
    @JvmField val store: ContentStore,
    @JvmField val observer: ContentObserver,
    @JvmField val configSource: ConfigSource,
)
