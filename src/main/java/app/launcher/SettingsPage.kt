package app.launcher

/**
 * The settings page the home page pushes through its PageNavigator (HomeFragment.openSettings),
 * built from [host].
 */
class SettingsPage(val host: PageHost)
