/*
 * Suspending extension on SecretCommandHandler that asks commandHelper to show store-check info.
 */
package app.launcher

internal suspend fun SecretCommandHandler.launchWhenResumedBlock() {
    commandHelper.showStoreCheckInfo()
}
