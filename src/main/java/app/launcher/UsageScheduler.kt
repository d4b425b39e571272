package app.launcher

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import dralalio.launcher.usage.UsageReportUploadWorker
import java.util.concurrent.TimeUnit

/** Schedules the weekly usage report upload (unique work "UsageReportUploadWork.Weekly"). */
object UsageScheduler {
    /**
     * Enqueues the weekly upload; an upload already scheduled is kept unless [replace] is true, in
     * which case it is updated.
     */
    fun schedule(controller: UsageAnalyticsController, context: Context, replace: Boolean) {
        val request = PeriodicWorkRequest.Builder(UsageReportUploadWorker::class.java, 7, TimeUnit.DAYS).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "UsageReportUploadWork.Weekly",
            if (replace) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
