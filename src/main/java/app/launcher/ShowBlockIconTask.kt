/*
 * Asks the icon pack controller for a dots icon built from the block drawable in the supplied
 * context.
 */
package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.dialog.AdapterDialog

class ShowBlockIconTask(private val dialogManager: IconPackController) {

    suspend operator fun invoke(
        dialog: AdapterDialog,
        context: Context
    ): Any? {
        val actualDialogManager =
            dialogManager
        // The declared return type is Any?, so callers receive the icon untyped.
        return actualDialogManager.createDotsIcon(
            context,
            R.drawable.ic_block_white_24dp
        )
    }
}
