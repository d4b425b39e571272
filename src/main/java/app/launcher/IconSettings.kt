package app.launcher

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * Home screen state shared through Koin. searchState is true while the search toolbar has to stay
 * hidden whatever the list position.
 */
class IconSettings {
    val searchState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * AddItemActivity calls this with a pinned shortcut and the icon size setting once the shortcut is
     * added. What it should do with that one item cannot be told from its callers or the tree (nothing
     * reads the icon size setting yet; every item's icon is drawn at the launcher's size), so nothing
     * is applied.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyIcon(item: ItemInfo, iconSize: Int) {}
}

/** The icon size setting (IconSizePreference), in percent of the launcher's icon size. */
val SharedPreferences.iconSize: Int
    get() = getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100)
