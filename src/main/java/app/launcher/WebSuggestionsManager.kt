package app.launcher

/**
 * Source of web search suggestions shown by the search page.
 */
interface WebSuggestionsManager {
    /** The chosen suggestion engine, or null when none is set. */
    val engine: WebSuggestionTemplate?

    /** True when an engine other than "none" is chosen. */
    fun hasActiveEngine(): Boolean

    /**
     * Suggestions the engine gives for [query], each with the search URL it opens.
     * @throws dralalio.launcher.util.ServerConnectionException when the engine cannot be reached
     */
    suspend fun fetchSuggestions(query: String): List<Suggestion>
}
