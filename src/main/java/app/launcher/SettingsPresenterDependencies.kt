package app.launcher

import android.content.SharedPreferences

/**
 * What QuadServiceFactory resolves, in its order: the config source, the home screen, the app's
 * preferences and the icon pack manager. (SettingsPresenter itself is one settings page, built from
 * its view and state.)
 */
class SettingsPresenterDependencies(
    @JvmField val configSource: ConfigSource,
    @JvmField val homeScreen: HomeScreen,
    @JvmField val preferences: SharedPreferences,
    @JvmField val iconPackManager: IconPackManager,
)
