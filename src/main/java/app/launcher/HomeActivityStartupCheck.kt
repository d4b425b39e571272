/*
 * Applies each icon pack mode from the startup flow, rebuilding the layout manager only when the
 * mode changes.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity

suspend fun HomeActivity.checkHomeActivityStartup() = activityResultHandler.startupFlow().collect {
    if (homeLayoutController.iconPackMode != it) {
        homeLayoutController.iconPackMode = it
        homeLayoutController.updateLayoutManager()
    }
}
