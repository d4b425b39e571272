package app.launcher

import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The icon shape settings (the icon shape and the adaptive icon shape path preferences), handed to
 * every launcher item through its payload: tells its listeners when one of them changes.
 */
class IconShapeManager(prefs: SharedPreferences) : PackWatcher, SharedPreferences.OnSharedPreferenceChangeListener {
    private val listeners = CopyOnWriteArrayList<PackWatcher.Listener>()

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun addSettingsListener(listener: PackWatcher.Listener) {
        listeners.add(listener)
        listener.onRegistered()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "dralalio.launcher.key.ICON_SHAPE" || key == "dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH") {
            for (listener in listeners) listener.onPreferenceChanged()
        }
    }
}
