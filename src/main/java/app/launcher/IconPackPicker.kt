/*
 * Loads icon pack options from the repository, using the dialog's context.
 */
package app.launcher

import dralalio.launcher.dialog.DialogActions

class IconPackPicker(
    private val iconPackRepo: PreferenceItem,
    private val dialog: DialogActions,
) {
    suspend fun loadPacks() = iconPackRepo.loadPackOptions(dialog.context)
}
