package app.launcher

/** Supplies what the widget manager gives each widget provider it lists: the [defaultSize] it starts with. */
class LauncherProviderFactory(val defaultSize: Int) {
    /** [defaultSize] as AddItemActivity reads it for a pinned widget's provider. */
    val source: Int
        get() = defaultSize
}
