/*
 * Supplies the edit dialog's icon by asking the icon pack controller for a dots-style icon built
 * from the edit drawable.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.dialog.EditDialog

class EditIconLoader(private val iconProvider: IconPackController) {

    suspend operator fun invoke(dialog: EditDialog, context: Context): Drawable {
        return iconProvider.createDotsIcon(context, R.drawable.ic_edit_24dp)
    }
}
