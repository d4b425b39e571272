package app.launcher

/** The search index SequenceStore is handed; no caller reads a member of it yet. */
class SearchIndex
