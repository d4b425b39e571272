package dralalio.launcher.icon.icon_pack.custom_icon

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.launcher.FeatureFlags2
import app.launcher.UserIdentity
import app.launcher.requestUrl
import dralalio.launcher.savesystem.Database
import dralalio.launcher.util.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads the user's custom icons (secret command "uploadicons"): each app's chosen icon (the App
 * row's IconSpec, HomeScreen.applyIcon) with the app's package and activity, under the anonymous
 * identity (UserIdentity), as `POST custom-icons` to the backend (BACKEND_URL). An unreachable or
 * refusing backend retries the work.
 */
class CustomIconUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val icons = JSONArray()
        for (app in get<Database>().appDao().customIcons()) {
            val icon = app.customIcon ?: continue
            icons.put(JSONObject().put("package", app.packageName).put("activity", app.title)
                .put("kind", icon.kind).put("resourceId", icon.resourceId)
                .put("iconPackage", icon.packageName).put("resourceName", icon.resourceName))
        }
        val body = JSONObject().put("identity", UserIdentity(get<SharedPreferences>()).identity.toString()).put("icons", icons)
        val request = Request.Builder().url(requestUrl { addPathSegment("custom-icons") })
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        try {
            if (get<FeatureFlags2>().send(request, { false }, { true })) Result.success() else Result.retry()
        } catch (e: ServerConnectionException) {
            Result.retry()
        }
    }
}
