/*
 * Delegates to syncJob to show its recent events and adds no logic of its own.
 */
package app.launcher

internal suspend inline fun SecretCommandHandler.showSyncJobRecentEvents() {
    syncJob.showRecentEvents()
}
