package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the home page is shown as the icon pack grid (true) or the tile list (false), read from
 * the app's preferences; each change of the setting is emitted on [currentScreen].
 */
class HomeLayoutMode(private val prefs: SharedPreferences) : HomeStateSource,
    SharedPreferences.OnSharedPreferenceChangeListener {
    private val mode = MutableStateFlow(prefs.getBoolean(KEY, false))

    override val currentScreen: StateFlow<Boolean> = mode

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == KEY) {
            mode.value = sharedPreferences.getBoolean(KEY, false)
        }
    }

    private companion object {
        const val KEY = "dralalio.launcher.key.ICON_PACK_MODE"
    }
}
