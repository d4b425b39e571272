package app.launcher

import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray

/**
 * Web suggestions from Google (engine 0). The answer is a JSON array whose second entry lists
 * the suggestions; a server error gives none.
 */
class LocalEngine(private val httpClient: FeatureFlags2) : WebSuggestionTemplate(
    0,
    R.string.web_search_suggestions_google,
    R.drawable.ic_google,
    R.color.web_search_engine_google,
    "https://www.google.com/search?q=%s",
    "https://suggestqueries.google.com/complete/search?client=firefox&q=%s"
) {
    override suspend fun getSuggestions(query: String): List<String> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(suggestionsUrl(query)).build()
        httpClient.send(request, { emptyList() }) { body ->
            val list = JSONArray(body).optJSONArray(1) ?: JSONArray()
            List(list.length()) { list.getString(it) }
        }
    }
}
