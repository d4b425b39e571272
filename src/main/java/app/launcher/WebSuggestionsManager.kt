package app.launcher

/**
 * Source of web search suggestions shown by the search page.
 */
interface WebSuggestionsManager
