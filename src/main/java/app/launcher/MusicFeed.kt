package app.launcher

import android.content.SharedPreferences

/**
 * The media section's list of music apps. [isActive] is whether the user keeps the section on,
 * stored under dralalio.launcher.key.MEDIA_SECTION_ACTIVE (on until the user turns it off).
 */
class MusicFeed(
    updater: ShortcutObserver,
    feedId: Int,
    type: Int,
    items: List<ItemInfo>,
    private val preferences: SharedPreferences
) : Feed(updater, feedId, type, items, null) {

    fun isActive(): Boolean = preferences.getBoolean(KEY_ACTIVE, true)

    fun setActive(active: Boolean) {
        preferences.edit().putBoolean(KEY_ACTIVE, active).apply()
    }

    private companion object {
        const val KEY_ACTIVE = "dralalio.launcher.key.MEDIA_SECTION_ACTIVE"
    }
}
