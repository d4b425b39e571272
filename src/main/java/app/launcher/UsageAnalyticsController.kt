/*
 * Ties the advanced usage analytics preference to upload scheduling, the overuse survey flag and
 * takeout requests. The init block registers the controller with the settings observers, the
 * favorites repository and the shared preferences, so it is built fully wired. Item changes and
 * foreground events both call uploadUsageReport, which stamps lastUploadTime. Toggling the
 * analytics key either schedules work through UsageScheduler or cancels two named WorkManager jobs
 * and clears the survey flag. UsageThresholds reads a stored count once and sorts items into
 * levels by their share of that count.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import androidx.work.WorkManager
import dralalio.launcher.backend.model.common.TakeoutRequestErrorResponse
import dralalio.launcher.backend.model.common.TakeoutRequestOkResponse
import dralalio.launcher.dialog.ItemPickerActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class UsageAnalyticsController(
    private val context: Context,
    val preferences: SharedPreferences,
    private val featureFlags: FeatureFlags,
    private val authStore: AuthStore,
    private val networkClient: FeatureFlags2,
    private val analyticsTracker: AnalyticsTracker,
    private val integrationSwitch: IntegrationSwitch,
    favoritesRepository: FavoritesRepository,
    private val analyticsLogger: Analytics,
    eventBus: SettingsHost,
    private val uploadConfig: UploadConfig,
    private val itemPickerActions: ItemPickerActions,
    internal val listeners: ErrorHandler
) : BaseUsageWorker(intArrayOf(9), false), PromptSettings, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * A getter, so every read fetches the current preference value, defaulting to false when the
     * key is absent.
     */
    private val enabled get() = preferences.getBoolean(KEY_ADVANCED_USAGE_ANALYTICS_ENABLED, false)
    /**
     * Held only in memory and starts at 0, so the first onForeground after construction always
     * uploads.
     */
    private var lastUploadTime = 0L

    /** Whether the user has joined the digital wellbeing initiative (advanced usage analytics). */
    fun isWellbeingEnabled(): Boolean = enabled

    /**
     * Computed once at construction, not a getter. It is true only when the stored flag is set and
     * the feature flag returns exactly true, so a null flag counts as false.
     */
    val showOveruseSurvey = preferences.getBoolean(KEY_SHOW_PHONE_OVERUSE_SURVEY, false) && featureFlags.getBoolean("allow_phone_overuse_survey") == true
    fun setShowOveruseSurvey(value: Boolean) {
        preferences.edit().putBoolean(KEY_SHOW_PHONE_OVERUSE_SURVEY, value).apply()
    }

    init {
        eventBus.settings.addObserver(this)
        favoritesRepository.register(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        // Seeds the survey flag from the analytics setting only on first run, so a stored choice
        // is never overwritten. The listener registered just above ignores this key.
        if (!preferences.contains(KEY_SHOW_PHONE_OVERUSE_SURVEY)) {
            setShowOveruseSurvey(enabled)
        }
    }

    override fun onItemsChanged(
        eventSource: Feed,
        items: List<ItemInfo>,
        hiddenItems: List<ItemInfo>,
        added: Collection<ItemInfo>,
        removed: Collection<ItemInfo>,
        isSourceSwipe: Boolean
    ) {
        // Reorders or visibility changes that add or remove nothing do not trigger an upload.
        if (added.isNotEmpty() || removed.isNotEmpty()) {
            uploadUsageReport()
        }
    }

    override fun onUsageReset() {
    }

    override fun onForeground() {
        // The interval is 7,200,000 ms. With a last upload at time t, a foreground at t +
        // 7,199,999 does nothing and one at t + 7,200,000 uploads.
        if (System.currentTimeMillis() - lastUploadTime >= FORCE_UPLOAD_INTERVAL_MS) {
            uploadUsageReport()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            KEY_ADVANCED_USAGE_ANALYTICS_ENABLED -> {
                if (enabled) {
                    UsageScheduler.schedule(this@UsageAnalyticsController, context, false)
                    analyticsLogger.logEvent("usage_analytics_enabled")
                } else {
                    val userIdentity = UserIdentity(sharedPreferences)
                    userIdentity.identity = userIdentity.load()
                    val workManager = WorkManager.getInstance(context)
                    // These unique-work names must match the names used when the jobs were
                    // enqueued, or the cancel has no effect.
                    workManager.cancelUniqueWork("CustomIconUploadWork.OneTime")
                    workManager.cancelUniqueWork("UsageReportUploadWork.Weekly")
                    // Writes only when the flag is set, which avoids a redundant preference write.
                    if (preferences.getBoolean(KEY_SHOW_PHONE_OVERUSE_SURVEY, false)) {
                        setShowOveruseSurvey(false)
                    }
                    analyticsLogger.logEvent("usage_analytics_disabled")
                }
            }
        }
    }

    /**
     * Puts the raw token string in the URL path and its digest in a header. The digest is computed
     * on Dispatchers.Default and the request is sent on Dispatchers.IO. The call returns the
     * parsed success body or throws TakeoutRequestException carrying the server's error body.
     */
    suspend fun requestTakeout(): TakeoutRequestOkResponse {
        val apiToken = UserIdentity(preferences).identity
        val apiTokenStr = apiToken.toString()
        val apiTokenBody: TokenDigest = withContext(Dispatchers.Default) { TokenDigests.digest(apiTokenStr.toByteArray()) }
        val reqUrl = requestUrl {
            allowNonAndroidOrigin = false
            addPathSegment("request-takeout")
            addPathSegment(apiTokenStr)
        }
        val reqBuilder = apiRequest {
            url(reqUrl)
            header("X-Niagara-APIToken", apiTokenBody.toString())
        }
        val request = reqBuilder.build()
        return withContext(Dispatchers.IO) {
            val parseOk: (String) -> TakeoutRequestOkResponse = { body ->
                Json.decodeFromString<TakeoutRequestOkResponse>(body)
            }
            // Always throws, so its declared return type only matches the signature of the success
            // parser.
            val parseErr: (String) -> TakeoutRequestOkResponse = { body ->
                throw TakeoutRequestException(Json.decodeFromString<TakeoutRequestErrorResponse>(body))
            }
            // The client takes the error parser before the success parser
            networkClient.send(request, parseErr, parseOk)
        }
    }

    private fun uploadUsageReport() {
        // The timestamp is recorded before the uploader is built, so the two-hour window in
        // onForeground counts from this call.
        lastUploadTime = System.currentTimeMillis()
        UsageReportUploader(uploadConfig.dateUtc, uploadConfig.versionName, uploadConfig.versionCode, uploadConfig.buildCommit, uploadConfig.apkDigest)
    }

    class TakeoutRequestException(val response: TakeoutRequestErrorResponse) :
        Exception("Reason that takeout request failed: ${response.reason}")

    companion object {
        private const val KEY_ADVANCED_USAGE_ANALYTICS_ENABLED = "dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED"
        private const val KEY_SHOW_PHONE_OVERUSE_SURVEY = "dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY"
        private const val KEY_HIGH_USAGE_COUNT_v2 = "dralalio.launcher.key.HIGH_USAGE_COUNT_v2"
        private const val FORCE_UPLOAD_INTERVAL_MS = 2 * 60 * 60 * 1000L
    }

    /**
     * Both fields are read when the object is built, so it reflects the count at that moment only.
     */
    class UsageThresholds(controller: UsageAnalyticsController) {
        private val usageCount = controller.preferences.getInt(KEY_HIGH_USAGE_COUNT_v2, 0).toDouble()
        /**
         * Float division, so usage is high only above 3200. A count of 3200 gives exactly 25.0 and
         * is not high, while 3201 is.
         */
        private val isHighUsage = controller.preferences.getInt(KEY_HIGH_USAGE_COUNT_v2, 0) / 128.0f > 25.0f

        /** @return null unless usage is high, else by share of the total usage 0: <0.5%, 1: <1%, 2: <4%, 3: <7%, 4: 7% or more */
        fun levelOf(item: ItemInfo): Int? {
            if (!isHighUsage) return null
            // A count of 0 never reaches this line, because isHighUsage is then false. Example: a
            // count of 4000 and a spanY of 100 give 0.025, which is level 2.
            val relativeTime = item.spanY / usageCount
            return when {
                relativeTime < 0.005 -> 0
                relativeTime < 0.01 -> 1
                relativeTime < 0.04 -> 2
                relativeTime < 0.07 -> 3
                else -> 4
            }
        }
    }
}
