package app.launcher

import android.content.Context
import android.view.View
import dralalio.launcher.dialog.BaseDialogController

/**
 * A list item view built by ListItemViewProvider from the context and the dialog [payload] the
 * locator holds.
 */
class ListItemView(context: Context, val payload: BaseDialogController.Payload) : View(context)
