package app.launcher

import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The sheet's app info row (12): opens the system's app details screen of the item's app, for the
 * app's profile (LauncherApps.startAppDetailsActivity through ProfileAppsReceiver), then closes
 * the sheet.
 */
class AppDetailsJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = (controller.item as AppPackageInfo).component
        KoinJavaComponent.get<ProfileAppsReceiver>(ProfileAppsReceiver::class.java).startApp(
            PackageUserKey(component.componentName.packageName, component.user), component.componentName.className, null, null)
        controller.dialog.dismiss()
    }
}
