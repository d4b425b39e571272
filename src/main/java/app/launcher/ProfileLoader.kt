/*
 * Starts an app's launcher activity in the profile its key names, and tells whether a package is
 * installed and enabled.
 */
package app.launcher

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.UserManager

/** The device's [Loader]: starts an app's activity through LauncherApps, checks packages through the PackageManager. */
class ProfileLoader(private val context: Context) : Loader {
    override fun startApp(key: PackageUser, componentName: String?, sourceBounds: Rect?, opts: Bundle?) {
        // The key holds a user serial number; when no profile matches it, nothing is launched.
        val user = context.getSystemService(UserManager::class.java).getUserForSerialNumber(key.user) ?: return
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        // With no component name the package's first launcher activity is taken, else the one
        // whose class name matches; when none is found, nothing is launched.
        val activity = launcherApps.getActivityList(key.packageName, user)
            .firstOrNull { componentName == null || it.componentName.className == componentName } ?: return
        launcherApps.startMainActivity(activity.componentName, user, sourceBounds, opts)
    }

    override fun checkPackage(packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
