package app.launcher

/**
 * A web search suggestion engine: its id (the WEB_SEARCH_SUGGESTIONS_ENGINE preference value), the
 * search URL format with one %s for the encoded query, and the suggestions it gives for a query.
 */
interface WebSuggestionTemplate {
    val id: Int

    val urlFormat: String

    suspend fun fetch(query: String): List<String>
}
