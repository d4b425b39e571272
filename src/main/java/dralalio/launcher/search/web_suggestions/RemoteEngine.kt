package dralalio.launcher.search.web_suggestions

import app.launcher.EngineProvider
import app.launcher.FeatureFlags2
import app.launcher.WebSuggestionTemplate
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.Request

/**
 * Web suggestions from DuckDuckGo (engine 1). The answer is a JSON array of objects whose
 * "phrase" is a suggestion, read as [DuckDuckGoSuggestionDto]; a server error gives none.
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
        val request = Request.Builder().url(suggestionsUrl(query)).build()
        httpClient.send(request, { emptyList() }) { body ->
            json.decodeFromString(ListSerializer(DuckDuckGoSuggestionDto.`$serializer`.INSTANCE), body).map { it.phrase }
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
