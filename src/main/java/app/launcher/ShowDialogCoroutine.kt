/*
 * Builds a dialog callback that ignores its dialog and view arguments and loads icons for the
 * given item.
 */
package app.launcher

import android.view.View
import dralalio.launcher.dialog.LauncherDialog

fun showDialog(host: IconPackController, existing: LauncherItem, activity: ResourceIconSource): suspend (LauncherDialog, View) -> Unit = { _, _ ->
	host.iconRepository.loadForItem(existing, activity, false)
}
