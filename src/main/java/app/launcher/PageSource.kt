package app.launcher

/** Loads one page of results, given by its key, for a search query. */
interface PageSource {
    suspend fun load(pageKey: String, searchQuery: String)
}
