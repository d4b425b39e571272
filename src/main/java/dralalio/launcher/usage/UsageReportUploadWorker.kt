package dralalio.launcher.usage

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.FeatureFlags2
import app.launcher.UploadConfig
import app.launcher.UserIdentity
import app.launcher.requestUrl
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads the usage report once it is due (NEXT_USAGE_REPORT_TIME has passed; secret command
 * "uploadusagereport" moves that time a week back): the launcher's recorded events of the last
 * week, counted by name, with the build facts (UploadConfig), under the anonymous identity
 * (UserIdentity), as `POST usage-report` to the backend (BACKEND_URL). Once the backend takes it
 * the next report is due a week later; an unreachable or refusing backend retries the work.
 */
class UsageReportUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        val preferences = get<SharedPreferences>()
        val now = System.currentTimeMillis()
        if (now < preferences.getLong(KEY_NEXT_USAGE_REPORT_TIME, 0L)) {
            return Result.success()
        }
        return withContext(Dispatchers.IO) {
            val counts = JSONObject()
            for (event in get<Database>().eventDao().recentEvents(now - WEEK_MS, now)) {
                counts.put(event.name, counts.optInt(event.name) + 1)
            }
            val config = get<UploadConfig>()
            val report = JSONObject()
                .put("identity", UserIdentity(preferences).identity.toString())
                .put("from", now - WEEK_MS).put("to", now).put("events", counts)
                .put("date", config.dateUtc).put("versionName", config.versionName).put("versionCode", config.versionCode)
                .put("buildCommit", config.buildCommit).put("apkDigest", config.apkDigest)
            val request = Request.Builder().url(requestUrl { addPathSegment("usage-report") })
                .post(report.toString().toRequestBody("application/json".toMediaType())).build()
            try {
                if (get<FeatureFlags2>().send(request, { false }, { true })) {
                    preferences.edit().putLong(KEY_NEXT_USAGE_REPORT_TIME, now + WEEK_MS).apply()
                    Result.success()
                } else Result.retry()
            } catch (e: ServerConnectionException) {
                Result.retry()
            }
        }
    }

    private companion object {
        const val KEY_NEXT_USAGE_REPORT_TIME = "dralalio.launcher.key.NEXT_USAGE_REPORT_TIME"
        const val WEEK_MS = 604_800_000L
    }
}
