/*
 * Gets a dialog by having the helper item resolve it against the context.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.dialog.SheetContent

internal suspend fun SheetContent.showInContext(
    context: Context,
    dialogHelper: LauncherItem<*>
): Dialog<*> = dialogHelper.resolve(context)
