/*
 * Builds the edit icon through the icon pack controller, using a context kept from the dialog-item
 * call.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogItem

class EditIconDialogContinuation(
    private val repository: IconPackController
) {

    private var context: Context? = null

    suspend operator fun invoke() =
        repository.createDotsIcon(
            context!!,
            R.drawable.ic_edit_24dp
        )

    suspend operator fun invoke(
        item: DialogItem,
        context: Context
    ): Any {
        // Stored first: the no-argument invoke reads it with !! and throws while it is still null.
        this.context = context
        return invoke()
    }

}
