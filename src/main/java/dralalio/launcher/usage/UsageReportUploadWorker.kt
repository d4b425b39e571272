package dralalio.launcher.usage

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads the usage report once it is due (NEXT_USAGE_REPORT_TIME has passed; secret command
 * "uploadusagereport" moves that time a week back). The report goes to the backend, an outside
 * server this build has no address for, so a due report ends the work as failed; with nothing due
 * the work succeeds without doing anything.
 */
class UsageReportUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        val preferences = get<SharedPreferences>()
        val nextReportTime = preferences.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L)
        if (System.currentTimeMillis() < nextReportTime) {
            return Result.success()
        }
        // No backend is set, so the report cannot be uploaded.
        return Result.failure()
    }
}
