/*
 * Supplies web search suggestions from the engine chosen in preferences and turns each one into a
 * Suggestion with a search URL. The engine is built in init from the stored id and rebuilt when
 * that preference key changes. The disabled-engine list is read from settings in init and again on
 * dismiss. fetchSuggestions returns an empty list when there is no engine, the id is -1, or the id
 * is disabled.
 */
package app.launcher

import android.content.SharedPreferences
import android.net.Uri
import dralalio.launcher.search.web_suggestions.RemoteEngine

class WebSearchSuggestionsManager(
    private val preferences: SharedPreferences,
    private val httpClient: FeatureFlags2,
    private val engineProvider: EngineProvider,
    private val settings: FeatureFlags
) : SharedPreferences.OnSharedPreferenceChangeListener, OnboardingTarget, WebSuggestionsManager {

    private var disabledEngines: List<Int> = emptyList()

    private var currentEngine: WebSuggestionTemplate? = null

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)

        currentEngine =
            createEngine(preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))

        settings.listeners.register(this);

        disabledEngines = settings.getIntList("disabled_web_search_suggestion_engines", null) ?: listOf()
    }

    override val engine: WebSuggestionTemplate?
        get() = currentEngine

    override fun hasActiveEngine(): Boolean {
        val id = currentEngine?.engineId
        // An engine id of -1 counts as no active engine.
        return id != null && id != -1;
    }

    override fun dismiss() {
        disabledEngines =
            settings.getIntList("disabled_web_search_suggestion_engines", null) ?: listOf()
    }

    override suspend fun fetchSuggestions(query: String): List<Suggestion> {
        val engine = currentEngine;
        if (engine == null) {
            return listOf()
        };

        if (!hasActiveEngine() || disabledEngines.contains(engine.engineId)) {
            return listOf();
        }

        val template = currentEngine
        // Only this suggestion's query text is used below, to drop engine results that match the
        // typed text when case is ignored.
        val customSuggestion = if (template != null && hasActiveEngine()) {
            val encodedQuery = Uri.encode(query.trim().toString())

            Suggestion(query, "${template.urlFormat.format(encodedQuery)}")
        } else {
            null
        }

        // Engine results are filtered, then deduplicated without regard to case, keeping the
        // first. For example, "Kotlin" followed by "kotlin" yields only "Kotlin". Each result gets
        // the engine's URL built from its own encoded text.
        return engine.getSuggestions(query)
            .asSequence()
            // Skip suggestions that only repeat the typed query
            .filter { suggestion ->
                customSuggestion == null || suggestion.lowercase() != customSuggestion.query.lowercase()
            }
            .distinctBy { suggestion -> suggestion.lowercase() }
            .map { suggestion ->
                val encodedQuery = Uri.encode(suggestion.trim().toString())

                Suggestion(suggestion, engine.urlFormat.format(encodedQuery))
            }
            .toList()
    }

    /** The engine with [engineId] (-1, 0 or 1), as the suggestions sheet lists it. */
    fun getTemplate(engineId: Int): WebSuggestionTemplate = requireNotNull(createEngine(engineId))

    /**
     * Any id other than -1, 0 or 1 gives null, which leaves no engine and makes getTemplate throw.
     */
    private fun createEngine(engine: Int): WebSuggestionTemplate? {
        return when (engine) {
            -1 -> DummySearchEngine()
            0 -> LocalEngine(httpClient)
            1 -> RemoteEngine(httpClient, engineProvider)
            else -> null
        }
    }

    /**
     * Only the engine key triggers a rebuild; the disabled list is not reread here.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE" ->
                currentEngine =
                    createEngine(preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
        }
    }
}
