package app.launcher

/**
 * Purpose: Runs a refresh on the repository for the given scope and key.
 */
class DefaultLauncherRefreshJob(
    private val repository: CalendarScope,
    private val scope: ScopeProvider,
    private val key: String
) {
    /**
     * Delegates directly to the repository; failures propagate to the caller.
     */
    suspend fun refresh() {
        repository.refresh(scope, key)
    }
}
