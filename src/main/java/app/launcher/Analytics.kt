package app.launcher

import android.content.Context
import android.os.Bundle
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Usage analytics and the crash-report user ID, bound in Koin (AnalyticsController2). Events go
 * out only while the user has opted in; the companion lets screens log an event from a source
 * that may or may not be the Analytics instance itself.
 */
interface Analytics {
    fun setAnalyticsEnabled(enabled: Boolean)

    fun isAnalyticsEnabled(): Boolean

    fun crashlyticsUserId(): String

    fun setUserId(userId: String?)

    fun refreshCrashlyticsUserId()

    suspend fun fetchUserId(): String?

    fun logEvent(parameters: Bundle?, name: String)

    fun isActive(): Boolean

    /** Whether crash reports go out by themselves: they do while analytics are on (Crashlytics follows that opt-in). */
    fun isAutoUploadEnabled(): Boolean = isAnalyticsEnabled()

    /** Whether the user turned the upload off, as against never choosing. */
    fun isAutoUploadDisabled(): Boolean

    /** The ID that a crash report names, so the report can be matched to the uploaded ones. */
    fun getSessionId(): String = crashlyticsUserId()

    /** Logs [name] without parameters. */
    fun logEvent(name: String) {
        logEvent(null, name)
    }

    companion object {
        /**
         * Logs [event] through [source] when it is the Analytics instance; any other source only
         * records the event in the local log.
         */
        @JvmStatic
        fun track(source: Any?, event: String) {
            if (source is Analytics) {
                source.logEvent(event)
            } else {
                Timber.tag("Analytics").d("%s (%s)", event, source?.javaClass?.simpleName)
            }
        }

        /** Logs [event] through the Analytics instance that Koin holds. */
        fun logEvent(context: Context, event: String) {
            GlobalContext.get().get<Analytics>().logEvent(event)
        }
    }
}
