package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * Home screen state shared through Koin. searchState is true while the search toolbar has to stay
 * hidden whatever the list position.
 */
class IconSettings {
    val searchState: MutableLiveData<Boolean> = MutableLiveData(false)
}
