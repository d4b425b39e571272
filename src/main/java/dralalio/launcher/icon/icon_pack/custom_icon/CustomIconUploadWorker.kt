package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * Uploads the user's custom icons to the backend (secret command "uploadicons"). The backend is an
 * outside server this build has no address for, so the work ends as failed.
 */
class CustomIconUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.failure()
}
