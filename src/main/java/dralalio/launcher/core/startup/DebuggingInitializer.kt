/*
 * Records whether the app is debuggable and, only if so, enables StrictMode thread and VM checks
 * and plants a Timber debug tree.
 */
package dralalio.launcher.core.startup

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StrictMode
import androidx.startup.Initializer
import app.launcher.SdkLevels
import app.launcher.VmPolicyApi23
import app.launcher.VmPolicyApi26
import app.launcher.VmPolicyApi29
import dralalio.launcher.core.LauncherApplication
import timber.log.Timber

class DebuggingInitializer : Initializer<Unit> {
    /**
     * Declares no dependencies, so it waits on no other initializer.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        // Nonzero when the manifest marks the build debuggable; stored on LauncherApplication for
        // other code to read.
        LauncherApplication.isDebuggable =
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (LauncherApplication.isDebuggable) {
            // Main-thread disk reads and writes are allowed; other violations are logged and shown
            // as a dialog.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .permitDiskReads()
                    .permitDiskWrites()
                    .penaltyLog()
                    .penaltyDialog()
                    .build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectActivityLeaks()
                    .detectLeakedClosableObjects()
                    .detectLeakedRegistrationObjects()
                    .detectFileUriExposure()
                    .apply {
                        // Each API-level block is checked on its own, so more than one may add
                        // checks.
                        if (SdkLevels.atLeastApi23) VmPolicyApi23.configure(this)
                        if (SdkLevels.atLeastApi26) VmPolicyApi26.configure(this)
                        if (SdkLevels.atLeastApi29) VmPolicyApi29.configure(this)
                    }
                    .penaltyLog()
                    .build()
            )
            // The Timber debug tree is planted only in this debuggable branch.
            Timber.plant(Timber.DebugTree())
        }
    }
}
