package app.launcher

/**
 * The icon shape settings, handed to every launcher item through its payload
 * (ItemInfo.iconShapeManager).
 */
interface PackWatcher {
    /** [listener] hears when the icon shape settings change. */
    fun addSettingsListener(listener: Listener)

    interface Listener {
        /** An icon shape setting changed. */
        fun onPreferenceChanged()

        /** Called once when the listener is added, so it can apply the current settings. */
        fun onRegistered()
    }
}
