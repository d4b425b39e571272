package app.launcher

import android.content.Context
import android.content.pm.PackageManager

/** The package manager that SignatureDigest reads a package's signatures from. */
object PackageManagerProvider {
    @JvmStatic
    fun get(context: Context): PackageManager = context.packageManager
}
