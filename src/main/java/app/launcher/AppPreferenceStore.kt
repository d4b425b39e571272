package app.launcher

import android.content.SharedPreferences

/**
 * The app's shared preferences as the item actions read them. Purchases come from the billing
 * stand-in, which never has one, so the lifetime pro purchase reads as not owned.
 */
class AppPreferenceStore(private val prefs: SharedPreferences) : PreferenceStore {
    override fun getPreferences(): SharedPreferences = prefs

    override fun getHasLifetimeAccess(): Boolean = false
}
