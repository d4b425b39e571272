package app.launcher

import android.content.Context

/** The accessibility services' form of [ServiceChecker] (EnableLockScreenCoroutine). */
object AccessibilityChecker {
    @JvmStatic
    fun isServiceEnabled(context: Context, service: Class<*>, settingName: String): Boolean =
        ServiceChecker.isServiceEnabled(context, service, settingName)
}
