package app.launcher

/**
 * Handed to the remote suggestion engine (RemoteEngine) by WebSearchSuggestionsManager; the tree
 * shows no member of it yet, so it carries none.
 */
class EngineProvider
