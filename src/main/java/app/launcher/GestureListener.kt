package app.launcher

/**
 * Lock-screen gesture service: locks the device from a home gesture, either through the
 * accessibility API or through the root workaround. Implemented by WallpaperAdapter.
 */
interface GestureListener {
    /** Locks when the lock action is on, the screen is home or all apps; true when it locked. */
    fun lockOnHome(): Boolean

    /** Flips the stored "use lock screen workaround" setting (for rooted devices). */
    fun toggleWorkaround()

    fun isLockScreenActionEnabled(): Boolean

    /** Locks the device now; true when locking was started. */
    fun tryLock(): Boolean

    fun isSupported(): Boolean

    fun showSetupDialog()

    fun isLockAvailable(): Boolean
}
