package dralalio.launcher.search.web_suggestions

import android.net.Uri
import app.launcher.EngineProvider
import app.launcher.FeatureFlags2
import app.launcher.WebSuggestionTemplate
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray

/**
 * Web suggestions from DuckDuckGo (engine 1). The answer is a JSON array of objects whose
 * "phrase" is a suggestion (the shape of [DuckDuckGoSuggestionDto]); a server error gives none.
 */
class RemoteEngine(
    private val httpClient: FeatureFlags2,
    private val engineProvider: EngineProvider
) : WebSuggestionTemplate(
    1,
    R.string.web_search_suggestions_duck_duck_go,
    R.drawable.ic_duck_duck_go,
    R.color.web_search_engine_duck_duck_go,
    "https://duckduckgo.com/?q=%s",
    "https://duckduckgo.com/ac/?q=%s"
) {
    override suspend fun getSuggestions(query: String): List<String> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(suggestionsUrlFormat.format(Uri.encode(query))).build()
        httpClient.send(request, { emptyList() }) { body ->
            val list = JSONArray(body)
            (0 until list.length()).mapNotNull { list.optJSONObject(it)?.optString("phrase")?.takeIf(String::isNotEmpty) }
        }
    }
}
