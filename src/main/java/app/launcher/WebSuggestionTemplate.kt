package app.launcher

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
}
