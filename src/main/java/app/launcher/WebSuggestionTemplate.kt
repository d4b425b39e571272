package app.launcher

import android.content.SharedPreferences
import android.net.Uri
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.java.KoinJavaComponent

/** Setting that sends the engines' suggestion requests to another server (scheme, host and port); unset, each engine's own address applies. */
const val KEY_WEB_SUGGESTIONS_URL = "dralalio.launcher.key.WEB_SUGGESTIONS_URL"

/**
 * A web search suggestion engine as the suggestions sheet lists it: [engineId] (the
 * WEB_SEARCH_SUGGESTIONS_ENGINE preference value, -1 for none), its label, icon and icon tint
 * resources, the search URL format with one %s for the encoded query ([urlFormat]) and the URL
 * format its suggestions are fetched from ([suggestionsUrlFormat]).
 */
abstract class WebSuggestionTemplate(
    @JvmField val engineId: Int,
    @JvmField val labelResId: Int,
    @JvmField val iconResId: Int,
    @JvmField val tintResId: Int,
    @JvmField val urlFormat: String,
    @JvmField val suggestionsUrlFormat: String
) {
    /** The suggestions the engine gives for [query]. */
    abstract suspend fun getSuggestions(query: String): List<String>

    /** Where the suggestions for [query] are fetched: [suggestionsUrlFormat] on the server that [KEY_WEB_SUGGESTIONS_URL] names, if set. */
    fun suggestionsUrl(query: String): HttpUrl {
        val url = suggestionsUrlFormat.format(Uri.encode(query)).toHttpUrl()
        val prefs = KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
        val server = prefs.getString(KEY_WEB_SUGGESTIONS_URL, null)?.toHttpUrl() ?: return url
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }
}
