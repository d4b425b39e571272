package app.launcher

/** Supplies what the widget manager gives each widget provider it lists: the [defaultSize] it starts with. */
class LauncherProviderFactory(val defaultSize: Int)
