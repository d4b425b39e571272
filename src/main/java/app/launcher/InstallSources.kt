package app.launcher

import android.content.Context
import android.content.pm.InstallSourceInfo
import android.content.pm.PackageManager
import android.os.Build

/** Where the launcher's own package was installed from, as the package manager reports it. */
object InstallSources {
    private const val OWN_PACKAGE = "dralalio.launcher"
    private const val PLAY_STORE = "com.android.vending"

    /** The package manager's install source record of the launcher (API 30 and up). */
    @JvmStatic
    fun get(pm: PackageManager): InstallSourceInfo = pm.getInstallSourceInfo(OWN_PACKAGE)

    /** True when the Play Store installed the launcher's package. */
    @JvmStatic
    fun isFromPlayStore(context: Context): Boolean {
        val pm = context.packageManager
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return installer == PLAY_STORE
    }
}
