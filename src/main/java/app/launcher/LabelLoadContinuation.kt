/*
 * Fetches icon pack info from the controller for the request's package name, running as a dialog
 * scope extension.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.dialog.DialogScope

suspend fun DialogScope.loadLabel(context: Context?, controller: IconPackController, request: PackageInfoResult) = controller.fetchIconPackInfo(context, request.packageName)
