package app.launcher

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageUtils {
    /**
     * The installed application [packageName]; with [matchUninstalled] also one that is uninstalled
     * for this user but kept for another (a work profile). Throws NameNotFoundException otherwise.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(packageManager: PackageManager, packageName: String, matchUninstalled: Boolean): ApplicationInfo =
        packageManager.getApplicationInfo(packageName, if (matchUninstalled) PackageManager.MATCH_UNINSTALLED_PACKAGES else 0)
}
