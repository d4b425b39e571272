/*
 * Asks the controller's icon repository to refresh icons, passing both arguments through
 * unchanged.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runPrefetch(
    subject: IconPackController,
    forbiddenApps: LauncherItem,
    cookieCount: LabeledStrings,
) {

    subject.iconRepository.refreshIcons(forbiddenApps, cookieCount)
}
