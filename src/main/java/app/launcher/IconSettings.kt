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
     * added. What it should do with that one item cannot be told from its callers or the tree (the
     * icon size setting already scales every item's icon as it binds: IconScale), so nothing more
     * is applied.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyIcon(item: ItemInfo, iconSize: Int) {}

    /** The hide-scrollbar setting as the look settings set it. */
    var shouldHideScrollbar = false

    /** Whether the home page's scrollbar is hidden, after [refreshScrollbarPreference]. */
    val scrollbarHidden: MutableLiveData<Boolean> = MutableLiveData(false)

    fun refreshScrollbarPreference() {
        scrollbarHidden.value = shouldHideScrollbar
    }
}

/** The icon size setting (IconSizePreference), in percent of the launcher's icon size. */
val SharedPreferences.iconSize: Int
    get() = getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100)
