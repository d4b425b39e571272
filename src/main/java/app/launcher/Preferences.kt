package app.launcher

import android.content.SharedPreferences

/** The preference collaborators, in PreferencesFactory's order, with the app's SharedPreferences. */
internal class Preferences(
    @JvmField val profileApps: ProfileAppsReceiver,
    @JvmField val appSettings: AppSettings,
    @JvmField val assistantRepository: AssistantRepository,
    @JvmField val iconCache: IconCache,
    @JvmField val assistantSettings: AssistantSettings,
    @JvmField val prefs: SharedPreferences,
)
