package app.launcher

/** The settings page's PageHost that the home page holds in PageDependencies. */
class SettingsPageHost : PageHost
