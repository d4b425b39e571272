package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/** The application context with the device facts that onboarding and support mails read. */
class AppContext(val context: Context) {
    /**
     * Notification access can be granted here: low-RAM (Android Go) devices offer no notification
     * listener access, so the notification onboarding step is not shown on them.
     */
    @JvmField
    val supportsNotificationOnboarding: Boolean =
        context.getSystemService(ActivityManager::class.java)?.isLowRamDevice != true

    companion object {
        /** The Android release and API level, for support mails. */
        fun osVersion(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

        /** The device maker and model, for support mails. */
        fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
    }
}
