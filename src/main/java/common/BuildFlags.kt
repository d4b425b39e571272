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
}
