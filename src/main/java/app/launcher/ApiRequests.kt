package app.launcher

import android.content.SharedPreferences
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.koin.java.KoinJavaComponent

/** Setting that holds the backend's base address; by default it points at this machine. */
private const val KEY_BACKEND_URL = "dralalio.launcher.key.BACKEND_URL"
private const val DEFAULT_BACKEND_URL = "http://127.0.0.1/"

/** Builds the address of a backend call: path segments are added below the backend's base address. */
class ApiUrlBuilder(base: HttpUrl) {
    private val builder = base.newBuilder()

    /** Whether the call may also be answered for requests that do not come from the Android app. */
    var allowNonAndroidOrigin: Boolean = true

    fun addPathSegment(segment: String) {
        builder.addPathSegment(segment)
    }

    fun path(segment: String) = addPathSegment(segment)

    fun build(): HttpUrl = builder.build()
}

/** The address of a backend call, built by [block] on the base address from the settings. */
fun requestUrl(block: ApiUrlBuilder.() -> Unit): HttpUrl {
    val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
    val base = (prefs.getString(KEY_BACKEND_URL, null) ?: DEFAULT_BACKEND_URL).toHttpUrl()
    return ApiUrlBuilder(base).apply(block).build()
}

/** A request builder for a backend call, set up by [block]; the caller builds it. */
fun apiRequest(block: Request.Builder.() -> Unit): Request.Builder = Request.Builder().apply(block)
