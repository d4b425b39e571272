package app.launcher

/**
 * What a search suggestion ([SuggestionItem.action]) runs when it is tapped; null for a suggestion
 * that only shows text.
 */
interface SearchAction
