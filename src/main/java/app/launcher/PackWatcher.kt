package app.launcher

/**
 * The icon shape settings, handed to every launcher item through its payload
 * (ItemInfo.iconShapeManager).
 */
interface PackWatcher {
    /** [listener] hears when the icon shape settings change. */
    fun addSettingsListener(listener: Listener)

    /** The icon shape: 1 system, 2 circle, 3 squircle, 4 rounded square. */
    fun getShape(): Int

    /** Whether icons that are not adaptive are drawn in the shape too. */
    fun isReshapeEnabled(): Boolean

    interface Listener {
        /** An icon shape setting changed. */
        fun onPreferenceChanged()

        /** Called once when the listener is added, so it can apply the current settings. */
        fun onRegistered()
    }
}
