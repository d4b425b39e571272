package app.launcher

import android.content.ComponentName
import android.content.Context
import android.provider.Settings

/** Reads which services the user has switched on in a secure setting. */
object ServiceChecker {
    /**
     * Whether [service] of this app is listed in the secure setting [settingName] (a ':'-separated
     * list of flattened component names, e.g. enabled_accessibility_services).
     */
    @JvmStatic
    fun isServiceEnabled(context: Context, service: Class<*>, settingName: String): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, settingName) ?: return false
        val component = ComponentName(context, service)
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == component }
    }
}
