package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * The sheet's uninstall row (15; 29 for a shortcut kept in the feeds): the item's click handler
 * sends the system's delete request for an app's package, or removes the shortcut.
 */
class UninstallJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) = controller.appLauncher.handleAction(controller.item)
}
