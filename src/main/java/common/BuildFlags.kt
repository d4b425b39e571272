package common

import android.os.Build

/** Platform features the home screen branches on, fixed for the running device. */
object BuildFlags {
    /** The home intent carries the gesture navigation contract ("gesture_nav_contract_v1") from Android 11. */
    @JvmField
    val gestureNavContractSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** From Android 12 the platform runs the close animation on every device, Samsung included. */
    @JvmField
    val closeAnimationOnAllDevices: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23. */
    @JvmField
    val lightStatusBarSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26. */
    @JvmField
    val lightNavigationBarSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * From Android 13 an enabled back callback takes the back gesture from the system even when the
     * activity is not shown, so it is enabled only between onStart and onStop.
     */
    @JvmField
    val backCallbackOnStart: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Android 12 and later (the platform plays the app close animation itself): close animations
     * are not finished on enter animation end, and the startup checks run on every create.
     */
    @JvmField
    val modernPlatform: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Before Android 12 the startup checks also run when the home activity is restored. */
    @JvmField
    val checkOnRestore: Boolean = true

    /** The swipe view that takes the home screen's swipe down gestures is added on every version. */
    @JvmField
    val swipeViewSupported: Boolean = true
}
