package app.launcher

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Package manager lookups for installed packages. */
object PackageInfos {
    /** The installed package's info, or null when no package of that name is installed. */
    @JvmStatic
    fun find(manager: PackageManager, packageName: String): PackageInfo? =
        try {
            manager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
