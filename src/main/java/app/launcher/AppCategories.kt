package app.launcher

/**
 * The app categories as the launcher model sorts them: after a category choice (music, hidden,
 * a folder) the model's cached sorted list is dropped so it is rebuilt with the new categories.
 */
class AppCategories(private val appSource: AssistantSettings) : ProfileContext {
    override fun refresh() {
        appSource.clearSortedCache()
    }
}
