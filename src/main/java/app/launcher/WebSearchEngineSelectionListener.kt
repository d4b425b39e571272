package app.launcher

import dralalio.launcher.dialog.SelectionSheet

/**
 * Stores the engine picked in the web search suggestions sheet ([WebSearchSuggestionsAction]) as
 * the WEB_SEARCH_SUGGESTIONS_ENGINE preference, which the suggestions manager follows.
 */
class WebSearchEngineSelectionListener(private val deps: AppDependencies) :
    (SelectionSheet<Int>, Collection<Int>) -> Unit {
    override fun invoke(sheet: SelectionSheet<Int>, selected: Collection<Int>) {
        val engineId = selected.firstOrNull() ?: return
        deps.preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", engineId).apply()
    }
}
