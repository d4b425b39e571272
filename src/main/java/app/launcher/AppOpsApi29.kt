package app.launcher

import android.app.AppOpsManager
import androidx.annotation.RequiresApi

/** App-op checks that need API 29 (unsafeCheckOpNoThrow replaced the deprecated checkOpNoThrow). */
@RequiresApi(29)
object AppOpsApi29 {
    /** The mode of the usage-stats op for [uid] / [packageName], without noting it. */
    @JvmStatic
    fun checkUsageStatsOp(appOps: AppOpsManager, uid: Int, packageName: String): Int =
        appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName)
}
