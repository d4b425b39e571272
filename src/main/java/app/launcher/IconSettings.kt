package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * Home screen state shared through Koin. searchState is true while the search toolbar has to stay
 * hidden whatever the list position.
 */
class IconSettings {
    val searchState: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The hide-scrollbar setting as the look settings set it. */
    var shouldHideScrollbar = false

    /** Whether the home page's scrollbar is hidden, after [refreshScrollbarPreference]. */
    val scrollbarHidden: MutableLiveData<Boolean> = MutableLiveData(false)

    fun refreshScrollbarPreference() {
        scrollbarHidden.value = shouldHideScrollbar
    }
}
