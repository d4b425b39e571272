/*
 * Asks the presenter's dialog host to show its broken dialog, passing true.
 */
package dralalio.launcher.notification

internal suspend fun showBrokenDialogOnPermissionChange(owner: NotificationOnboardingPresenter) {
    val host: DialogHost = owner.host
    host.showBrokenDialog(true)
}
