/*
 * Suspends until the pending result completes, then passes it with null to the host's item picker.
 */
package app.launcher

internal suspend fun resultAwaitCoroutine(self: PendingResult, host: NotificationBatcher) {
    self.await()
    host.itemPicker.setSelection(self, null)
}
